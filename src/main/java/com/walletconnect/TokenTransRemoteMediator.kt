/*
 * Paging mediator that drives the network loading of Solana transaction history for one token, or
 * for native SOL when tokenAddress is Constants.NATIVE. load maps the load type to a refresh or an
 * append request. It checks the local transaction table for cached rows, then asks the Solana
 * service for transactions. The two BooleanLiveData objects signal the start of loading when the
 * cache is empty and its end after each fetch that succeeds. An empty server result ends
 * pagination.
 */
package com.walletconnect

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TokenTransRemoteMediator(status: TransStatus, private val tokenAddress: String, private val startState: BooleanLiveData<String>, private val finishState: BooleanLiveData<String>) : RemoteMediator<Int, TransInfo>() {
    override suspend fun initialize(): InitializeAction {
        // Launch remote refresh as quickly as possible, even if cache exists
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TransInfo>): MediatorResult {
        try {
            // REFRESH asks for the newest transactions. APPEND continues from the oldest stored
            // signature.
            val append = when (loadType) {
                LoadType.REFRESH -> false
                LoadType.PREPEND -> {
                    // Prepending is never needed; report the end of pagination right away.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> true
            }

            val walletAddress = ParticleNetwork.getWalletAddress()
            val pair = Pair(ParticleNetwork.chainName, ParticleNetwork.chainId)
            val cacheList = if (tokenAddress == Constants.NATIVE) {
                DBService.transDao.getAllSolTrans(walletAddress, pair.first, pair.second)
            } else {
                DBService.transDao.getAllTokenTrans(walletAddress, pair.first, pair.second, tokenAddress)
            }
            // "start" is posted only when no cached rows exist for this wallet, chain name, chain
            // id and token, so observers get it only when there is nothing to show yet.
            if (cacheList.isEmpty()) startState.value = "start"

            val finish = getTransFromServer(append)

            // This is reached only if the fetch did not throw. On an exception the catch returns
            // Error, and finishState is not updated.
            finishState.value = "finish"
            return MediatorResult.Success(endOfPaginationReached = finish)
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }

    private suspend fun getTransFromServer(append: Boolean): Boolean {
        var transOptBody = TransOptBody(1000)
        if (append) {
            // The oldest stored signature is passed in the request body as the point to continue
            // from.
            val signature = DBService.transDao.getOldestSignature()
            // If no signature is stored, for example when the table is empty, an append sends the
            // same body as a refresh.
            if (!android.text.TextUtils.isEmpty(signature))
                transOptBody = TransOptBody(1000, signature)
        }

        val resultList = if (tokenAddress == Constants.NATIVE)
            ParticleNetwork.solana
                .getTransactionsByAddress(ParticleNetwork.getWalletAddress(), transOptBody)
        else {
            ParticleNetwork.solana
                .getTokenTransactionsByAddress(ParticleNetwork.getWalletAddress(), tokenAddress, transOptBody)
        }
        // An empty list means there is nothing more to load. Any non-empty list, even with one
        // entry, keeps appending enabled.
        return resultList.isEmpty()
    }
}
