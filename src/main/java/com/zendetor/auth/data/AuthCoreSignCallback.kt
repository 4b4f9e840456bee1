package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

/** The outcome of a request the auth SDK signs through its sign screen. */
interface AuthCoreSignCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}
