/*
 * Carries a JSON-RPC error object: its numeric code and message.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class JsonRpcError(
    val code: Int,
    val message: String
) {
    val errorMsg: String
        get() = this.message ?: "Unknown Error"
}
