package com.walletconnect

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.ChainService
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress

private fun choiceChainService(): ChainService =
    if (ParticleNetwork.isEvmChain()) ParticleNetwork.evm else ParticleNetwork.solana

/**
 * The picker's chain token list (the swap's to token): pages of the chain's tokens whose symbol
 * starts with keyword, joined with the wallet's amounts and rates, without ignoreAddress (the token
 * already picked on the other side).
 */
class ChoiceSplTokenPagingFactory(
    private val keyword: String,
    private val ignoreAddress: String
) : () -> PagingSource<Int, SplTokenJoinTokenInfoRate> {
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfoRate> =
        DBService.splTokenDao.getSplTokenJoinTokenInfoRates(
            ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
            keyword, ignoreAddress
        )
}

/** The picker's wallet token list (the swap's from token): the wallet's selected tokens matching keyword, without ignoreAddress. */
class ChoiceTokenInfoPagingFactory(
    private val keyword: String,
    private val ignoreAddress: String
) : () -> PagingSource<Int, TokenInfoJoinSplTokenRates> {
    override fun invoke(): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        DBService.tokenInfoDao.getAllSelectedListByLike(
            ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
            keyword, ignoreAddress
        )
}

/** Downloads the chain's token list on each refresh (the stored list stays when that fails). */
@OptIn(ExperimentalPagingApi::class)
class ChoiceSplTokenRemoteMediator : RemoteMediator<Int, SplTokenJoinTokenInfoRate>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, SplTokenJoinTokenInfoRate>): MediatorResult {
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            choiceChainService().getTokenList()
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

/** Reloads the wallet's tokens (amounts and rates) from the server on a refresh. */
@OptIn(ExperimentalPagingApi::class)
class ChoiceTokenInfoRemoteMediator : RemoteMediator<Int, TokenInfoJoinSplTokenRates>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, TokenInfoJoinSplTokenRates>): MediatorResult {
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            choiceChainService().getTokensAndNFTs(ParticleNetwork.getWalletAddress())
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
