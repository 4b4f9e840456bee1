package com.wallet.connect.adapter

import com.walletconnect.q35
import com.walletconnect.sign.client.Sign

/**
 * Only logs the send failure; no callback is reached from here.
 */
fun BaseWalletConnectAdapter.signMessageFailure(
    error: Sign.Model.d
) {
    // a is the throwable raised while sending the request
    q35.a.c("WalletConnect", error.a.localizedMessage ?: "Error trying to send request")
}
