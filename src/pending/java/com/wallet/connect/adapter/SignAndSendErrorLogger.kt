package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.a

/**
 * Adapter layer: Logs the error caused when trying to sign and send the transaction.
 */
internal fun SignAndSendErrorLogger(error: a.d) {
    // This uses the same tag and fallback text as RequestErrorLogger.
    Log.e("WalletConnect", error.a.localizedMessage ?: "Error trying to send request")
}
