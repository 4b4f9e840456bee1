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
import com.walletconnect.jd3
import com.walletconnect.q34
import com.walletconnect.zz

/**
 * Every method targets the same "/evm-chain" path and takes a ReqBody. Which remote call runs
 * depends only on the body. The Kotlin method chosen fixes just the type the reply is decoded
 * into.
 */
interface EvmRpcApi {
    /**
     * rpc is the only call whose reply is not wrapped in RpcOutput.
     */
    @jd3("/evm-chain")
    suspend fun rpc(@zz body: ReqBody): q34

    @jd3("/evm-chain")
    suspend fun particleGetTokensAndNFTs(@zz body: ReqBody): RpcOutput<TokenResult>

    @jd3("/evm-chain")
    suspend fun particleGetTokensByTokenAddresses(@zz body: ReqBody): RpcOutput<List<CustomTokenResult>>

    @jd3("/evm-chain")
    suspend fun particleGetTransactionsByAddress(@zz body: ReqBody): RpcOutput<List<EvmTransResult>>

    @jd3("/evm-chain")
    suspend fun particleGetBalance(@zz body: ReqBody): RpcOutput<String>

    @jd3("/evm-chain")
    suspend fun particleGetQuote(@zz body: ReqBody): RpcOutput<QuoteInfoEVM>

    @jd3("/evm-chain")
    suspend fun particleSuggestedGasFees(@zz body: ReqBody): RpcOutput<EvmGasResult>

    @jd3("/evm-chain")
    suspend fun particleSwapGetSwap(@zz body: ReqBody): RpcOutput<ParticleGetSwapResp>

    @jd3("/evm-chain")
    suspend fun enhancedGetPrice(@zz body: ReqBody): RpcOutput<List<RateResult>>

    @jd3("/evm-chain")
    suspend fun swapCheckApprove(@zz body: ReqBody): RpcOutput<ApprovedInfo>

    /**
     * This method, particleRespHexStringFunctionCall, particleAbiEncodeFunctionCall and ethCall
     * share one signature and path. Given the same body, they send identical requests.
     */
    @jd3("/evm-chain")
    suspend fun particleRespStringFunctionCall(@zz body: ReqBody): RpcOutput<String>

    @jd3("/evm-chain")
    suspend fun particleRespListStringFunctionCall(@zz body: ReqBody): RpcOutput<List<String>>

    /**
     * Results typed Any, here and in getTransactionReceipt, arrive untyped. Callers must check the
     * decoded shape before casting.
     */
    @jd3("/evm-chain")
    suspend fun particleRespAnyFunctionCall(@zz body: ReqBody): RpcOutput<Any>

    @jd3("/evm-chain")
    suspend fun particleRespBoolFunctionCall(@zz body: ReqBody): RpcOutput<Boolean>

    @jd3("/evm-chain")
    suspend fun particleRespHexStringFunctionCall(@zz body: ReqBody): RpcOutput<String>

    @jd3("/evm-chain")
    suspend fun particleAbiEncodeFunctionCall(@zz body: ReqBody): RpcOutput<String>

    @jd3("/evm-chain")
    suspend fun getTransactionReceipt(@zz body: ReqBody): RpcOutput<Any>

    @jd3("/evm-chain")
    suspend fun ethGetTransaction(@zz body: ReqBody): RpcOutput<TransactionByHashInfo>

    @jd3("/evm-chain")
    suspend fun ethGetBlockByHash(@zz body: ReqBody): RpcOutput<BlockByHashInfo>

    @jd3("/evm-chain")
    suspend fun ethCompileSolidity(@zz body: ReqBody): RpcOutput<CompileSolidityResp>

    @jd3("/evm-chain")
    suspend fun ethCall(@zz body: ReqBody): RpcOutput<String>
}
