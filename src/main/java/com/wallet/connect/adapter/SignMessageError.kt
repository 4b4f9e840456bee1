package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

/**
 * Wraps the wallet's JSON-RPC error in ConnectError.Custom, so callers handle one error type.
 */
fun BaseWalletConnectAdapter.signMessageError(
    callback: SignCallback,
    result: Sign.Model.JsonRpcResponse.JsonRpcError
) {
    // b and c are the error code and message reported by the wallet
    callback.onError(ConnectError.Custom(result.code, result.message))
}
