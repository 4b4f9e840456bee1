/*
 * Generic JSON-RPC reply; success means error is null, whatever result holds.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep

@Keep
data class JsonRpcResponse<T>(
    val id: String,
    val jsonrpc: String,
    val error: JsonRpcError?,
    val result: T?
) {
    fun isSuccess(): Boolean = error == null
}
