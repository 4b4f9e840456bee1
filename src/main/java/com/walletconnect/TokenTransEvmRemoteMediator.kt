/*
 * Acts as a paging RemoteMediator for the EVM transactions of one token on the current wallet,
 * chain name and chain id. When tokenAddress equals Constants.NATIVE, it reads all cached
 * transactions rather than filtering by mint. Each non-prepend load checks the cache, asks the evm
 * API for the wallet's transactions and reports progress through the callback. Only
 * TransStatus.ALL triggers a refresh on launch.
 */
package com.walletconnect

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.data.network.FetchCallBack
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TokenTransEvmRemoteMediator(
    private val tokenAddress: String,
    callback: FetchCallBack,
    private val status: TransStatus
) : RemoteMediator<Int, TransInfoEvm>() {

    private val callback: FetchCallBack = callback

    override suspend fun initialize(): InitializeAction {
        // Any status other than ALL shows the cached rows without an initial network refresh.
        return if(status == TransStatus.ALL){
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, TransInfoEvm>
    ): MediatorResult {
        return try {

            // Prepends finish at once, so the list only grows by refresh or append.
            if(loadType == LoadType.PREPEND){
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            val tokenList = if(tokenAddress == Constants.NATIVE){
                DBService.evmTransDao.getAllEvmTrans(
                    ParticleNetwork.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId
                )
            }else{
                DBService.evmTransDao.getAllEvmTransByMint(
                    ParticleNetwork.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress
                )
            }

            // start fires only when the cache is empty for this filter, while finish runs after
            // every non-prepend load, success or failure. So finish can arrive without a matching
            // start.
            if(tokenList.isEmpty()){
                // nothing cached yet
                callback.start()
            }

            val hasNextPage = fetchTransactions()

            callback.finish()
            // fetchTransactions returns true in every case, so each successful load reports the
            // end of pagination and no further append is requested.
            MediatorResult.Success(endOfPaginationReached = hasNextPage)
        } catch (e: Exception) {
            callback.finish()
            MediatorResult.Error(e)
        }
    }

    /**
     * Any exception from getTransactionsByAddress propagates to load, which turns it into
     * MediatorResult.Error after calling finish.
     */
    suspend fun fetchTransactions(): Boolean {
        val info = ParticleNetwork
        info.evm.getTransactionsByAddress(
            info.getWalletAddress()
        )
        return true
    }
}
