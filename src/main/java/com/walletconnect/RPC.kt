package com.walletconnect

import com.google.gson.JsonElement
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The auth SDK's JSON-RPC node (RpcApi2): EVM chains and Solana. */
interface RPC {
    @POST("/evm-chain")
    suspend fun evmRequest(@Body request: JsonRpcRequest): JsonRpcResponse<JsonElement>

    @POST("/solana")
    suspend fun chainRequest(@Body request: JsonRpcRequest): JsonRpcResponse<JsonElement>
}
