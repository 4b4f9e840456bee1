/*
 * Declares Retrofit JSON-RPC calls that all POST to the same /evm-chain path. The request body
 * decides the remote operation, and each call differs only in how the result is typed.
 */
package com.walletconnect

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.model.JsonRpcRequest
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo
import retrofit2.http.Body
import retrofit2.http.POST

internal interface EvmChainApi {

    /**
     * The leading slash resolves against the base URL's host, dropping any base path.
     */
    @POST("/evm-chain")
    suspend fun rpcGetSmartAccounts(
        @Body body: JsonRpcRequest,
    ): JsonRpcResponse<List<SmartAccountInfo>>

    @POST("/evm-chain")
    suspend fun rpcGetSmartAccountAddress(
        @Body body: JsonRpcRequest,
    ): JsonRpcResponse<String>

    @POST("/evm-chain")
    suspend fun rpcGetFeeQuotes(
        @Body body: JsonRpcRequest
    ): JsonRpcResponse<FeeQuotesResult>

    @POST("/evm-chain")
    suspend fun rpcGetPaymasterToken(
        @Body body: JsonRpcRequest
    ) : JsonRpcResponse<VerifyingPaymasterToken>

}
