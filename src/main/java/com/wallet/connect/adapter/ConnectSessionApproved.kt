package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import org.walletconnect.impls.WCSessionStore

/**
 * Adapter layer: stores the newly approved WalletConnect session in the [storage],
 * notifies the [callback] with the connected [Account] and cancels the [job].
 */
internal suspend fun BaseWalletConnectAdapter.connectSessionApproved(walletEvent: Sign.Model.ApprovedSession, callback: ConnectCallback) {
    // Accounts are "namespace:chainId:address", the address is the last part.
    val address = walletEvent.accounts.first().split(":").last()

    // When the event has no metadata, null is stored in the session state rather than a default.
    val appMetaData = walletEvent.metaData?.let {
        // An empty or null icon list falls back to the adapter's icon, and redirect reuses the
        // url.
        Core.Model.AppMetaData(
            name = it.name,
            description = it.description,
            url = it.url,
            icons = it.icons.takeIf { icons -> !icons.isNullOrEmpty() } ?: listOf(icon),
            redirect = it.url
        )
    }

    // The chain id is the second colon part, so "eip155:1:0xabc" gives 1. A non-numeric part
    // throws here, before onConnected is reached.
    storage.store(
        walletEvent.topic,
        WCSessionStore.State(
            walletEvent.topic,
            // chain id taken from the first account
            listOf(walletEvent.accounts[0].split(":")[1].toLong()),
            // addresses of all accounts
            walletEvent.accounts.map { account -> account.split(":").last() },
            appMetaData,
            walletEvent.namespaces,
            System.currentTimeMillis()
        )
    )

    // Only the first entry's address is reported, even when several addresses are stored.
    callback.onConnected(Account(address))

    // Any throw above leaves the job running, since it is cancelled only after the callback
    // returns.
    job?.cancel()
}
