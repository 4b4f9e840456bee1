package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState

/**
 * The plain WalletConnect adapter: no wallet app is opened, the pairing URI is shown as a QR code
 * (qrUriModel / qrCodeUri) for any wallet to scan.
 */
class WalletConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = "WalletConnect"

    override val icon: String
        get() = "https://cdn.walletsdk.example/wallet-icons/WalletConnect.png"

    override val url: String
        get() = "https://walletconnect.com"

    override val readyState: WalletReadyState
        get() = if (supportChains.contains(ConnectManager.chainType)) WalletReadyState.Installed
        else WalletReadyState.Unsupported

    /**
     * The pairing URI of the latest connect(), null before one was made.
     */
    fun qrCodeUri(): String? = qrUri
}
