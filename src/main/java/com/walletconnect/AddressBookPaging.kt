package com.walletconnect

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron

/** The address book's pages: the saved addresses of the current wallet and chain, newest first. */
object AddressBookPagingSourceFactory {
    val factory: () -> PagingSource<Int, AddressInfo> = {
        DBService.addressInfoDao.getAllAddressInfo(
            ParticleNetwork.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType
        )
    }
}

/**
 * The address book lives only in the local database, so there is nothing remote to fetch: every
 * load reports the end of pagination and the pages come from [AddressBookPagingSourceFactory].
 */
@OptIn(ExperimentalPagingApi::class)
class AddressBookRemoteMediator : RemoteMediator<Int, AddressInfo>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, AddressInfo>): MediatorResult =
        MediatorResult.Success(endOfPaginationReached = true)
}
