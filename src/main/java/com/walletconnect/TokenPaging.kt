package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * Refreshes the wallet's tokens and NFTs from the server into the local database, from which the
 * lists page (TokenNFTListLogic); only a refresh fetches (the server answers all of them at once).
 */
@OptIn(ExperimentalPagingApi::class)
private suspend fun <T : Any> refreshTokensAndNfts(loadType: LoadType): RemoteMediator.MediatorResult {
    if (loadType != LoadType.REFRESH) return RemoteMediator.MediatorResult.Success(endOfPaginationReached = true)
    return try {
        TokenNFTListLogic.updateTokenNFTInfo()
        RemoteMediator.MediatorResult.Success(endOfPaginationReached = true)
    } catch (e: Exception) {
        RemoteMediator.MediatorResult.Error(e)
    }
}

/**
 * The token list's mediator: tells [loadingStart] and [loadingEnd] around a refresh, so the home
 * shows its skeleton while balances load.
 */
@OptIn(ExperimentalPagingApi::class)
class TokenRemoteMediator(
    private val loadingStart: MutableLiveData<String>,
    private val loadingEnd: MutableLiveData<String>,
) : RemoteMediator<Int, TokenInfoJoinSplTokenRates>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, TokenInfoJoinSplTokenRates>): MediatorResult {
        if (loadType == LoadType.REFRESH) loadingStart.postValue(loadType.name)
        val result = refreshTokensAndNfts<TokenInfoJoinSplTokenRates>(loadType)
        if (loadType == LoadType.REFRESH) loadingEnd.postValue(loadType.name)
        return result
    }
}

/** The NFT list's mediator (NftPagingViewModel). */
@OptIn(ExperimentalPagingApi::class)
class NftRemoteMediator : RemoteMediator<Int, NftInfo>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, NftInfo>): MediatorResult =
        refreshTokensAndNfts<NftInfo>(loadType)
}
