/*
 * Hides the connect-hot text when a connected wallet named Particle or AuthCore is stored, and
 * shows it otherwise.
 */
package com.walletconnect

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.model.MobileWCWalletName
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.initStatus(fragment: AddWalletFragment) {
    val toShow = listOf(
        MobileWCWalletName.Particle.name,
        MobileWCWalletName.AuthCore.name
    ).let {
        // Any stored wallet with either name makes the list non-empty, which hides the text.
        DBService.walletInfoDao.getConnectWallet(it)
    }.isNotEmpty()
    if (toShow) {
        fragment.binding.tvConnectHot.visibility = View.GONE
    } else {
        fragment.binding.tvConnectHot.visibility = View.VISIBLE
    }
}
