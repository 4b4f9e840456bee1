/*
 * On a tap, opens the NFT detail dialog for the NFT given at construction, from a profile
 * fragment. A fragment with no activity does nothing, since the dialog is built on the activity.
 */
package com.walletconnect;

import android.view.View;

import com.pridadex.nft.domains.NFTInfo;
import com.pridadex.ui.main.me.BaseProfileFragment;

/**
 * A tap on the genesis NFT video opens its detail.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final BaseProfileFragment fragment;
    public final NFTInfo nft;

    public VideoClickListener(BaseProfileFragment fragment, NFTInfo nft) {
        this.fragment = fragment;
        this.nft = nft;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            DialogUtils.show(new NftDetailDialog(fragment.getActivity(), nft));
        }
    }
}
