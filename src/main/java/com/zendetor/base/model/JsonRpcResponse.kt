/*
 * Wraps a JSON-RPC reply with a typed result and an optional error.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class JsonRpcResponse<T>(
    val id: String,
    val jsonrpc: String,
    val result: T,
    val error: JsonRpcError?,
) {
    val isSuccess: Boolean
        get() = this.error == null

    /**
     * With no error, both values print as null.
     */
    val errorDetail: String
        get() = "errorCode:${this.error?.code}  errorMsg:${this.error?.message}"
}
