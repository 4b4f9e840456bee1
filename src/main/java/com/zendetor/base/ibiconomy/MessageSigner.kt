package com.zendetor.base.ibiconomy

import androidx.annotation.Keep

import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

@Keep
interface MessageSigner {
    /**
     * returns the address synchronously, unlike signMessage, which answers through a callback.
     */
    fun eoaAddress(): String
    /**
     * sign a string message, the result is delivered through the callback
     */
    fun signMessage(message: String, callback: WebServiceCallback<SignOutput>)
}
