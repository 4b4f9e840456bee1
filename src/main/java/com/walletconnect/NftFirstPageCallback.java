package com.walletconnect;

import com.pridadex.nft.NftManager;
import com.pridadex.nft.domains.NFTInfo;

import java.util.List;

/**
 * The first page of an NFT list (from position): the view replaces its list with it. An error
 * hands on null, which ends the refresh with an empty list.
 */
public final class NftFirstPageCallback implements ResponseCallback<List<NFTInfo>> {
    public final NftManager presenter;
    public final int position;

    public NftFirstPageCallback(NftManager presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResult(RequestError error, List<NFTInfo> result) {
        presenter.getView().onFirstPageLoaded(result);
    }
}
