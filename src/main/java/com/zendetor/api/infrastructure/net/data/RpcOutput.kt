package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zendetor.base.model.JsonRpcError
import com.zendetor.mpc.data.ServerException

/**
 * Under JSON-RPC a reply carries either result or error. Reading result of an error reply throws
 * the node's error (its message and code) as a ServerException.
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
    private val output: T?,
    @SerializedName("error")
    val error: JsonRpcError?,
) {
    val result: T
        get() = error?.let { throw ServerException(it.errorMsg, it.code, null, null) } ?: output as T
}
