package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

/**
 * Adapter layer: In the case of a transaction error it notifies the [callback] the error case and
 * passes an object representing that error.
 */
internal suspend fun TransactionErrorNotifier(callback: TransactionCallback, errorResult: Sign.Model.JsonRpcResponse.JsonRpcError) = callback.onError(
    ConnectError.Custom(
        code = errorResult.code,
        message = errorResult.message,
    )
)
