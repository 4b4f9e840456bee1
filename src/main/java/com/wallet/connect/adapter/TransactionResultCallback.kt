package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

/**
 * Connect layer: When transaction success it notifies the present signature to the [callback], in
 * the case the transaction fails the [callback] gets notified and the error code and message get
 * reported.
 */
class TransactionResultCallback(private val callback: TransactionCallback) : WebServiceCallback<SignOutput> {

    /**
     * Failures keep the service's own code and message, unlike ConnectErrorHandler's fixed 10_000.
     */
    override fun failure(errMsg: ErrorInfo) =
        callback.onError(ConnectError.Custom(
            code = errMsg.code,
            message = errMsg.message,
        ))

    /**
     * Only the signature field of SignOutput is forwarded as the transaction result.
     */
    override fun success(output: SignOutput) = callback.onTransaction(output.signature)
}
