package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

/**
 * Adapter layer: Handles the wallet connection flow reporting any error to the [callback].
 */
internal class ConnectErrorHandler(private val callback: ConnectCallback) : (Sign.Model.Error) -> Unit {

    /**
     * Every error maps to the fixed code 10_000, and a null message becomes an empty string.
     */
    override fun invoke(error: Sign.Model.Error) = callback.onError(
        ConnectError.Custom(
            code = 10_000,
            message = error.throwable.message.orEmpty()
        )
    )
}
