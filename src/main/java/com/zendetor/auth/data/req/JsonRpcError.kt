/*
 * JSON-RPC error with a code, a message and optional JSON data of any shape.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class JsonRpcError(
    val code: Int,
    val message: String,
    val data: JsonElement?
)
