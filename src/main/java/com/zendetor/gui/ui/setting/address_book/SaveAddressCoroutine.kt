package com.zendetor.gui.ui.setting.address_book

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron

/**
 * Saves an address book entry for the current wallet and chain (an entry with the same address is
 * replaced, so editing keeps one row) and closes the screen. An empty name falls back to the address.
 */
suspend fun saveAddress(activity: NewOrEditAddressActivity, address: String, name: String) {
    val now = System.currentTimeMillis()
    val existing = DBService.addressInfoDao.getAddressInfoByAddress(
        ParticleNetwork.getWalletAddressWithTron(),
        ParticleNetwork.getChainInfo().chainType,
        address
    )
    DBService.addressInfoDao.insert(
        AddressInfo(
            ParticleNetwork.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType,
            address,
            name.ifEmpty { address },
            existing?.createdTime ?: now,
            now,
            existing?.sortStatue ?: 0L
        )
    )
    activity.finish()
}
