/*
 * Turns the database NFT paging source into LiveData of PagingData for the UI, with
 * NftRemoteMediator attached to the pager.
 */
package com.walletconnect;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.zendetor.api.infrastructure.db.table.NftInfo;

public final class NftPagingViewModel extends BaseViewModel {
    public final BooleanLiveData<NftInfo> nfts = new BooleanLiveData<>();

    public static LiveData<PagingData<NftInfo>> getPagedNfts() {
        // Page size 20, prefetch distance 20 and no placeholders. The null initial key lets the
        // source choose its first page. Each call builds a new Pager.
        return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 20, false), null,
                new NftRemoteMediator(), NftPagingSourceFactory.INSTANCE));
    }
}
