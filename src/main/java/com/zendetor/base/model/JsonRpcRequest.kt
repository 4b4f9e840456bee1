/*
 * Builds a JSON-RPC request; jsonrpc defaults to protocol version 2.0.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class JsonRpcRequest(
    val chainId: Long? = null,
    val id: String,
    val jsonrpc: String = "2.0",
    val method: String,
    val params: Any
)
