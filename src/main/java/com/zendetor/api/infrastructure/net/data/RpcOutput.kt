package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Under JSON-RPC a reply carries either result or error, so both are nullable.
 */
@Keep
data class RpcOutput<T>(
    @SerializedName("chainId")
    val chainId: Long,
    @SerializedName("jsonrpc")
    val jsonrpc: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("result")
    val result: T,
    @SerializedName("error")
    val error: Error?,
)
