/*
 * Declares Retrofit calls that each POST a ReqBody to the same path, so only the request body
 * tells the server which operation to run. The declarations differ only in how the reply is
 * decoded. Callers build the ReqBody, pick the method whose return type matches the expected
 * result, and suspend until it is parsed.
 */
package com.zendetor.api.infrastructure.net

import com.zendetor.api.infrastructure.net.data.ReqBody
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.BlockByHashInfo
import com.zendetor.api.infrastructure.net.data.resp.CompileSolidityResp
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.infrastructure.net.data.resp.EvmTransResult
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.TokenResult
import com.zendetor.api.infrastructure.net.data.resp.TransactionByHashInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EvmRpcApi {
    /**
     * The leading slash makes Retrofit resolve the path against the base URL's host and drop any
     * path in the base URL. This call returns the raw body undecoded, and the caller must read or
     * close it so the connection is released.
     */
    @POST("/evm-chain")
    suspend fun rpc(@Body body: ReqBody): ResponseBody

    @POST("/evm-chain")
    suspend fun particleGetTokensAndNFTs(@Body body: ReqBody): RpcOutput<TokenResult>

    @POST("/evm-chain")
    suspend fun particleGetTokensByTokenAddresses(@Body body: ReqBody): RpcOutput<List<CustomTokenResult>>

    @POST("/evm-chain")
    suspend fun particleGetTransactionsByAddress(@Body body: ReqBody): RpcOutput<List<EvmTransResult>>

    @POST("/evm-chain")
    suspend fun particleGetBalance(@Body body: ReqBody): RpcOutput<String>

    @POST("/evm-chain")
    suspend fun particleGetQuote(@Body body: ReqBody): RpcOutput<QuoteInfoEVM>

    @POST("/evm-chain")
    suspend fun particleSuggestedGasFees(@Body body: ReqBody): RpcOutput<EvmGasResult>

    @POST("/evm-chain")
    suspend fun particleSwapGetSwap(@Body body: ReqBody): RpcOutput<ParticleGetSwapResp>

    @POST("/evm-chain")
    suspend fun enhancedGetPrice(@Body body: ReqBody): RpcOutput<List<RateResult>>

    @POST("/evm-chain")
    suspend fun swapCheckApprove(@Body body: ReqBody): RpcOutput<ApprovedInfo>

    /**
     * Has the same signature as the other RpcOutput<String> calls below it; only the method name
     * tells them apart.
     */
    @POST("/evm-chain")
    suspend fun particleRespStringFunctionCall(@Body body: ReqBody): RpcOutput<String>

    @POST("/evm-chain")
    suspend fun particleRespListStringFunctionCall(@Body body: ReqBody): RpcOutput<List<String>>

    /**
     * The result type is Any, so its runtime shape comes from the converter and callers must check
     * it before use.
     */
    @POST("/evm-chain")
    suspend fun particleRespAnyFunctionCall(@Body body: ReqBody): RpcOutput<Any>

    @POST("/evm-chain")
    suspend fun particleRespBoolFunctionCall(@Body body: ReqBody): RpcOutput<Boolean>

    @POST("/evm-chain")
    suspend fun particleRespHexStringFunctionCall(@Body body: ReqBody): RpcOutput<String>

    @POST("/evm-chain")
    suspend fun particleAbiEncodeFunctionCall(@Body body: ReqBody): RpcOutput<String>

    /**
     * Also typed Any, so the receipt fields are not bound to a class and must be read from the
     * converter's generic output.
     */
    @POST("/evm-chain")
    suspend fun getTransactionReceipt(@Body body: ReqBody): RpcOutput<Any>

    @POST("/evm-chain")
    suspend fun ethGetTransaction(@Body body: ReqBody): RpcOutput<TransactionByHashInfo>

    @POST("/evm-chain")
    suspend fun ethGetBlockByHash(@Body body: ReqBody): RpcOutput<BlockByHashInfo>

    @POST("/evm-chain")
    suspend fun ethCompileSolidity(@Body body: ReqBody): RpcOutput<CompileSolidityResp>

    @POST("/evm-chain")
    suspend fun ethCall(@Body body: ReqBody): RpcOutput<String>
}
