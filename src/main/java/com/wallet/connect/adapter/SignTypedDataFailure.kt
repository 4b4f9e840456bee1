/*
 * Logs the error's throwable message under the WalletConnect tag, or fixed text when null.
 */
package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

fun BaseWalletConnectAdapter.signTypedDataFailure(
    error: Sign.Model.Error
) {
    Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
}
