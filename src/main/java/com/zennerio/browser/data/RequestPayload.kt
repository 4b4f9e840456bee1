/*
 * JSON-RPC request body; id and jsonrpc are nullable and reassignable, and params is untyped.
 */
package com.zennerio.browser.data

import androidx.annotation.Keep

@Keep
data class RequestPayload(
    var id: String?,
    var jsonrpc: String?,
    val method: String,
    val params: Any,
)
