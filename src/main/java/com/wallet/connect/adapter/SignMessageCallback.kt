package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

/**
 * Connect layer: Notifies the callback when a [signature] is created or any [error] occurs throughout
 * the signature process.
 */
class SignMessageCallback(private val webServiceCallback: WebServiceCallback<SignOutput>) : SignCallback {

    /**
     * The signature string is wrapped unchanged in SignOutput.
     */
    override fun onSigned(signature: String) = webServiceCallback.success(SignOutput(signature))

    /**
     * Code and message pass through unchanged, so the receiver sees the values the connect layer
     * reported.
     */
    override fun onError(error: ConnectError) = webServiceCallback.failure(
        ErrorInfo(message = error.message, code = error.code)
    )
}
