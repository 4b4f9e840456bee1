package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

/** The outcome of an auth SDK service call (connect). */
interface AuthCoreServiceCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}
