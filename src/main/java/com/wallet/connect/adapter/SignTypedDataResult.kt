package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

/**
 * Acts only on Sign.Model.SessionRequestResponse events; any other walletEvent is ignored.
 */
fun BaseWalletConnectAdapter.signTypedDataResult(
    walletEvent: Sign.Model,
    callback: SignCallback
) {
    if (walletEvent is Sign.Model.SessionRequestResponse) {
        // d holds the JSON-RPC response of the request
        val response = walletEvent.result
        if (response is Sign.Model.JsonRpcResponse.JsonRpcResult) {
            // Both branches cancel job before calling back; a response of another type leaves job
            // untouched and the callback uncalled.
            job?.cancel()
            callback.onSigned(response.result)
        } else if (response is Sign.Model.JsonRpcResponse.JsonRpcError) {
            job?.cancel()
            callback.onError(ConnectError.Custom(response.code, response.message))
        }
    }
}
