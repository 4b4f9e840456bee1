package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

/**
 * Writes to logcat only; no callback hears of this failure.
 */
fun BaseWalletConnectAdapter.signTypedDataFailure(
    error: Sign.Model.d
) {
    Log.e("WalletConnect", error.a.localizedMessage ?: "Error trying to send request")
}
