/*
 * Error object with a numeric code, a message and optional untyped extra data.
 */
package com.zennerio.browser.data

import androidx.annotation.Keep

@Keep
data class RpcError(
    val code: Int,
    val message: String,
    val data: Any? = null
)
