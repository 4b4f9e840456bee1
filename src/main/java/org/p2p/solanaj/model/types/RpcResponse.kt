package org.p2p.solanaj.model.types

/**
 * A JSON-RPC 2.0 response: result, or error when the call failed.
 */
data class RpcResponse<T>(
    val jsonrpc: String?,
    val id: String?,
    val result: T?,
    val error: Error?,
) {
    data class Error(val code: Long, val message: String)
}
