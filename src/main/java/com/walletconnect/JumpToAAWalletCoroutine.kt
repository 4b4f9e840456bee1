/*
 * Loads smart accounts for the addresses of all stored wallets. It then opens the wallet page,
 * hides the activity's loading view and logs an enter_wallet event with type aa.
 */
package com.walletconnect

import android.os.Bundle
import com.pridadex.ui.main.balance.BalanceActivity
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.jumpToAAWallet(act: BalanceActivity) {
    // Only the addresses are passed to the smart-account lookup.
    val list = DBService.walletInfoDao.getAllWallets()
        .map { it.address }
    ParticleNetwork.getBiconomyService()
        .getSmartAccounts(list)

    // Open the wallet page once the smart accounts are loaded.
    PNRouter.build(RouterPath.Wallet).navigation()
    act.hideLoading()

    val bundle = Bundle().apply {
        putString("type", "aa")
    }
    AnalyticsTracker.getInstance().logEvent(bundle, "enter_wallet")
}
