package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.a

/**
 * Adapter layer: In the case of a transaction error it notifies the [callback] the error case and
 * passes an object representing that error.
 */
internal suspend fun TransactionErrorNotifier(callback: TransactionCallback, errorResult: a.e.a) = callback.onError(
    ConnectError.Custom(
        code = errorResult.b,
        message = errorResult.c,
    )
)
