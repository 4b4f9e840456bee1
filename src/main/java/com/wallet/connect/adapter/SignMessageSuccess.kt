package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.walletconnect.sign.client.Sign

/**
 * Hands the wallet's result straight to the caller; success does nothing else.
 */
fun BaseWalletConnectAdapter.signMessageSuccess(
    callback: SignCallback,
    result: Sign.Model.JsonRpcResponse.JsonRpcResult
) {
    // b carries the signed value returned by the wallet
    callback.onSigned(result.result)
}
