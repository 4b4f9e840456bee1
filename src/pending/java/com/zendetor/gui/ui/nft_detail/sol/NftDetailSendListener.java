package com.zendetor.gui.ui.nft_detail.sol;

import android.view.View;

import com.walletconnect.ou5;
import com.walletconnect.s3;

public final class NftDetailSendListener implements s3.b {
    public final SolWalletNftDetailSendFragment fragment;

    public NftDetailSendListener(SolWalletNftDetailSendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space and nearby views do not
     * shift.
     */
    @Override
    public void a() {
        ((ou5) fragment.getBinding()).n.setVisibility(View.INVISIBLE);
    }
}
