/*
 * Builds one Retrofit RPC client when the object is first used and routes each JSON-RPC request to
 * the EVM or the generic chain endpoint by the current chain.
 */
package com.walletconnect

import com.google.gson.JsonElement
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.NetworkUtil
import okhttp3.logging.HttpLoggingInterceptor

internal object RpcApi2 {
    lateinit var rpc: RPC

    init {
        var httpClient = NetworkUtil.okHttpClient
        val builder = httpClient.newBuilder()
        // Interceptors go on a builder derived from the shared NetworkUtil client, so the shared
        // client itself is left unchanged for other callers.
        builder.addInterceptor(RpcInterceptor())
        if (ParticleNetwork.isDebug()) {
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            builder.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT))
        }

        httpClient = builder.build()
        val retrofit = NetworkUtil.getRetrofit(
            "https://rpc.particle.network",
            httpClient
        )

        rpc = retrofit.create(RPC::class.java)
    }

    suspend fun request(jsonRpc2_0: JsonRpcRequest): JsonRpcResponse<JsonElement> {
        // The chain is read on each call, so a chain switch takes effect without rebuilding the
        // client.
        return if (ParticleNetwork.getChainInfo().isEvmChain) {
            rpc.evmRequest(jsonRpc2_0)
        } else {
            rpc.chainRequest(jsonRpc2_0)
        }
    }
}
