package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

/**
 * Adapter layer: Logs the error while the wallet attempts to send a request to the dApp.
 */
internal fun RequestErrorLogger(error: Sign.Model.Error) {
    // A fixed text is logged when localizedMessage is null.
    Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
}
