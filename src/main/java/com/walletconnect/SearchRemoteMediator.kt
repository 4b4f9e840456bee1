package com.walletconnect

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.data.config.ParticleWalletSetting

/**
 * The token search's mediator: the search pages from the chain's token list in the database, so a
 * refresh downloads that list once, when this chain has none cached yet.
 */
@OptIn(ExperimentalPagingApi::class)
class SearchRemoteMediator(private val likeName: String) : RemoteMediator<Int, SplTokenJoinTokenInfo>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, SplTokenJoinTokenInfo>): MediatorResult {
        if (loadType != LoadType.REFRESH) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            val cached = DBService.splTokenDao.getTokenList(ParticleNetwork.chainName, ParticleNetwork.chainId)
            if (cached.isNullOrEmpty()) currentChainService().getTokenList()
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

/** The hidden tokens' pages (-2/-3) of this wallet and chain; suspicious ones only when shown. */
object HiddenTokenPagingFactory : () -> PagingSource<Int, SplTokenJoinTokenInfo> {
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfo> =
        DBService.splTokenDao.getPagingSourceHiddenToken(
            ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
            if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
        )
}
