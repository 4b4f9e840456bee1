package com.walletconnect;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import com.zendetor.api.infrastructure.db.table.NftInfo;

public final class NftPagingViewModel extends BaseViewModel {
    public final BooleanLiveData<NftInfo> nfts = new BooleanLiveData<>();

    /**
     * Pages hold 20 items with placeholders off. Each call builds a new Pager and a new LiveData
     * stream.
     */
    public static LiveData getPagedNfts() {
        return PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 0, false, 0, 0, 0, 58, null), null,
                new NftRemoteMediator(), NftPagingSourceFactory.INSTANCE, 2, null));
    }
}
