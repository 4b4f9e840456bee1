/*
 * Saves an address-book row for the active chain, keyed by the wallet's Tron-aware address and
 * holding the dialog's address and the passed string, then confirms the dialog.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron

suspend fun addressInsertCoroutine(dialog: NewAddressDialogFragment, address: String) {

    val currentChain = ParticleNetwork.getChainInfo()
    val chainType = currentChain.chainType
    // creation and update time share one timestamp
    val now = System.currentTimeMillis()
    DBService.addressInfoDao.insert(
        AddressInfo(
            ParticleNetwork.getWalletAddressWithTron(),
            chainType,
            dialog.address,
            address,
            now,
            now,
            0L,
        )
    )
    // Reached only after insert returns; a null listener means no confirmation is sent.
    dialog.listener?.onConfirm()
}
