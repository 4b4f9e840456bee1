package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

/**
 * Adapter layer: Logs the error caused when trying to sign and send the transaction.
 */
internal fun SignAndSendErrorLogger(error: Sign.Model.Error) {
    // This uses the same tag and fallback text as RequestErrorLogger.
    Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
}
