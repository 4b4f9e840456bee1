/*
 * Wraps an AuthCoreSignCallback as a WebServiceCallback, forwarding each output or error
 * unchanged, so a service expecting the latter can report to a caller holding the former.
 */
package com.walletconnect

import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

class SendResultCallback(private val callback: AuthCoreSignCallback<SignOutput>): WebServiceCallback<SignOutput>{
    override fun success(output: SignOutput) {
        callback.success(output)
    }

    override fun failure(errMsg: ErrorInfo) {
        callback.failure(errMsg)
    }
}
