package com.walletconnect

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.model.JsonRpcRequest
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ERC-4337 (Biconomy) methods of the SDK's EVM RPC node.
 */
interface BiconomyApi {
    @POST("/evm-chain")
    suspend fun rpcGetPaymasterToken(@Body request: JsonRpcRequest): JsonRpcResponse<VerifyingPaymasterToken>

    @POST("/evm-chain")
    suspend fun rpcGetFeeQuotes(@Body request: JsonRpcRequest): JsonRpcResponse<FeeQuotesResult>

    @POST("/evm-chain")
    suspend fun rpcGetSmartAccounts(@Body request: JsonRpcRequest): JsonRpcResponse<List<SmartAccountInfo>>

    @POST("/evm-chain")
    suspend fun rpcGetSmartAccountAddress(@Body request: JsonRpcRequest): JsonRpcResponse<String>
}
