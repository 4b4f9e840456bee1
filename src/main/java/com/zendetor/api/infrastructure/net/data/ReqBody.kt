/*
 * Holds one JSON-RPC request for a chain, with version defaulting to "2.0".
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

@Keep
data class ReqBody(
    val chainId: Long,
    val id: String,
    val jsonrpc: String = "2.0",
    val method: String,
    val params: List<Any?>? = null
)
