package com.walletconnect

import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

/**
 * What the add-wallet sheets ask of the registered adapters.
 */
object ConnectAdapterUtils {

    /** When a profile page's posts count was last tapped (taps within 500 ms are ignored). */
    @JvmField
    var lastClickTime = 0L

    /**
     * True when an adapter of that wallet's name is registered. Case is ignored: the WalletConnect
     * adapters take their names from MobileWCWallet (metaMask), the sheets ask by
     * MobileWCWalletName (MetaMask).
     */
    @JvmStatic
    fun containsWallet(connect: ParticleConnect, wallet: MobileWCWalletName): Boolean =
        connect.getAdapters().any { it.name.equals(wallet.name, ignoreCase = true) }
}
