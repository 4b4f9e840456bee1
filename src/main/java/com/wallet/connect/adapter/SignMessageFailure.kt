package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

/**
 * Only logs the send failure; no callback is reached from here.
 */
fun BaseWalletConnectAdapter.signMessageFailure(
    error: Sign.Model.Error
) {
    // a is the throwable raised while sending the request
    Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
}
