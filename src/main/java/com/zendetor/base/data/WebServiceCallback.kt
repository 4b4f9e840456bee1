package com.zendetor.base.data

/**
 * Result of an auth web or API call: success with its output, or failure with the error.
 */
interface WebServiceCallback<T> {
    fun success(output: T)

    fun failure(errMsg: ErrorInfo)
}
