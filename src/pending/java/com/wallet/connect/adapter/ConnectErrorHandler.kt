package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.a

/**
 * Adapter layer: Handles the wallet connection flow reporting any error to the [callback].
 */
internal class ConnectErrorHandler(private val callback: ConnectCallback) : (a.d) -> Unit {

    /**
     * Every error maps to the fixed code 10_000, and a null message becomes an empty string.
     */
    override fun invoke(error: a.d) = callback.onError(
        ConnectError.Custom(
            code = 10_000,
            message = error.a.message.orEmpty()
        )
    )
}
