package org.p2p.solanaj.model.types

import java.util.UUID

/**
 * A JSON-RPC 2.0 request with a fresh id.
 */
data class RpcRequest(
    val method: String,
    val params: List<Any?>?,
    val jsonrpc: String = "2.0",
    val id: String = UUID.randomUUID().toString(),
)
