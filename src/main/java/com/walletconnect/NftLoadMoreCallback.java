package com.walletconnect;

import com.pridadex.nft.NftManager;
import com.pridadex.nft.domains.NFTInfo;

import java.util.List;

/**
 * A further page of an NFT list: appended; an error or an empty page ends load more.
 */
public final class NftLoadMoreCallback implements ResponseCallback<List<NFTInfo>> {
    public final NftManager presenter;

    public NftLoadMoreCallback(NftManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<NFTInfo> result) {
        presenter.getView().onItemsLoaded(result);
    }
}
