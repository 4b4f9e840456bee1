package com.walletconnect;

import com.pridadex.nft.domains.UserNFTInfo;
import com.pridadex.ui.main.me.MePresenter;

/**
 * The NFT side of a profile (points, genesis NFT, NFT groups, join tip) arrived.
 */
public final class IdentityResultHandler implements ResponseCallback<UserNFTInfo> {
    public final MePresenter presenter;

    public IdentityResultHandler(MePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, UserNFTInfo info) {
        if (error == null && info != null) {
            presenter.getView().showNftInfo(info);
        }
    }
}
