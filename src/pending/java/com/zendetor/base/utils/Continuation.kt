package com.zendetor.base.utils

import com.walletconnect.b44
import com.walletconnect.c51
import com.walletconnect.ih0
import com.walletconnect.pi0

abstract class Continuation<T> : ih0<T> {

    abstract fun resume(value: T)

    abstract fun resumeWithException(e: Throwable)

    override val context: pi0
        get() = c51.a

    /**
     * A null from b44.a goes to resume; anything else goes to resumeWithException.
     */
    override fun resumeWith(result: Any?) {
        val error = b44.a(result)
        if (error == null) {
            @Suppress("UNCHECKED_CAST")
            resume(result as T)
        } else {
            resumeWithException(error)
        }
    }
}
