/*
 * Unlike RpcOutput, holds the reply's result and error side by side, with an error type the caller
 * chooses, and never throws on access.
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RpcOutputWithError<T, Error>(
    @SerializedName("chainId")
    val chainId: Long,
    @SerializedName("jsonrpc")
    val jsonrpc: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("result")
    val result: T?,
    @SerializedName("error")
    val error: Error?,
)
