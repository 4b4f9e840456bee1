/*
 * Maps each supported call to a suspending Retrofit method that serializes a ReqBody as the POST
 * body and decodes the JSON reply through the converter into RpcOutput with a method-specific
 * result type. No signature carries the RPC method name, so only the contents of ReqBody choose
 * the method on the wire. The Kotlin method a caller picks must therefore match that body, or the
 * reply is decoded into the wrong shape. Chain reads, fee and blockhash lookups, token queries,
 * transaction sending and swap quoting all go through this one path, so they share the Retrofit
 * instance's base URL, client and converter.
 */
package com.zendetor.api.infrastructure.net

import com.zendetor.api.infrastructure.net.data.ReqBody
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.BlockCommitmentResp
import com.zendetor.api.infrastructure.net.data.resp.BlockProductionResp
import com.zendetor.api.infrastructure.net.data.resp.BlockhashResp
import com.zendetor.api.infrastructure.net.data.resp.ClusterNodesResp
import com.zendetor.api.infrastructure.net.data.resp.CustomTokenResult
import com.zendetor.api.infrastructure.net.data.resp.EpochInfoResp
import com.zendetor.api.infrastructure.net.data.resp.EpochScheduleResp
import com.zendetor.api.infrastructure.net.data.resp.HealthResp
import com.zendetor.api.infrastructure.net.data.resp.HighestSnapshotSlotResp
import com.zendetor.api.infrastructure.net.data.resp.IdentityResp
import com.zendetor.api.infrastructure.net.data.resp.InflationGovernorResp
import com.zendetor.api.infrastructure.net.data.resp.InflationRateResp
import com.zendetor.api.infrastructure.net.data.resp.LargestAccountsResp
import com.zendetor.api.infrastructure.net.data.resp.LatestBlockhashResp
import com.zendetor.api.infrastructure.net.data.resp.PerformanceSampleResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoSOL
import com.zendetor.api.infrastructure.net.data.resp.QuoteTrans
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.infrastructure.net.data.resp.SOLBalanceInfo
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.infrastructure.net.data.resp.SignatureStatusesResp
import com.zendetor.api.infrastructure.net.data.resp.SignaturesForAddressResp
import com.zendetor.api.infrastructure.net.data.resp.SolanaVersion
import com.zendetor.api.infrastructure.net.data.resp.StakeActivationResp
import com.zendetor.api.infrastructure.net.data.resp.StakeMinimumDelegationResp
import com.zendetor.api.infrastructure.net.data.resp.SupplyResp
import com.zendetor.api.infrastructure.net.data.resp.TokenAccountBalanceResp
import com.zendetor.api.infrastructure.net.data.resp.TokenAccountsByDelegateResp
import com.zendetor.api.infrastructure.net.data.resp.TokenLargestAccountsResp
import com.zendetor.api.infrastructure.net.data.resp.TokenResult
import com.zendetor.api.infrastructure.net.data.resp.TokenSupplyResp
import com.zendetor.api.infrastructure.net.data.resp.TransResult
import com.zendetor.api.infrastructure.net.data.resp.TransactionResp
import com.zendetor.api.infrastructure.net.data.resp.VoteAccountsResp
import java.math.BigInteger
import okhttp3.ResponseBody
import org.p2p.solanaj.model.types.AccountInfo
import org.p2p.solanaj.model.types.FeesResponse
import org.p2p.solanaj.model.types.RecentBlockhash
import org.p2p.solanaj.model.types.TokenAccounts
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Solana JSON-RPC node of the SDK (enhanced* and SWAP_* are the SDK API's own methods). Every
 * call posts a ReqBody to /solana; the Kotlin method only fixes the type the reply is decoded into.
 */
interface SolanaRpcApi {
    /**
     * Because the path starts with a slash, Retrofit resolves it against the host of the base URL
     * and drops any path segment the base URL has; the same holds for every method here. For these
     * suspend functions, a non-2xx HTTP status reaches the caller as a thrown HttpException rather
     * than as an RpcOutput.
     */
    @POST("/solana")
    suspend fun enhancedGetPrice(@Body body: ReqBody): RpcOutput<List<RateResult>>

    @POST("/solana")
    suspend fun enhancedGetTokensAndNFTs(@Body body: ReqBody): RpcOutput<TokenResult>

    @POST("/solana")
    suspend fun enhancedGetTokensByTokenAddresses(@Body body: ReqBody): RpcOutput<List<CustomTokenResult>>

    @POST("/solana")
    suspend fun enhancedGetTransactionsByAddress(@Body body: ReqBody): RpcOutput<List<TransResult>>

    @POST("/solana")
    suspend fun enhancedSerializeTransaction(@Body body: ReqBody): RpcOutput<SerializeTransResult>

    /**
     * The result type is nullable, so a reply whose result is JSON null still decodes instead of
     * failing the call, and the caller must treat null as no account data.
     */
    @POST("/solana")
    suspend fun getAccountInfo(@Body body: ReqBody): RpcOutput<AccountInfo?>

    @POST("/solana")
    suspend fun getBalance(@Body body: ReqBody): RpcOutput<SOLBalanceInfo>

    @POST("/solana")
    suspend fun getBlockCommitment(@Body body: ReqBody): RpcOutput<BlockCommitmentResp>

    @POST("/solana")
    suspend fun getBlockProduction(@Body body: ReqBody): RpcOutput<BlockProductionResp>

    @POST("/solana")
    suspend fun getClusterNodes(@Body body: ReqBody): RpcOutput<List<ClusterNodesResp>>

    @POST("/solana")
    suspend fun getEpochInfo(@Body body: ReqBody): RpcOutput<EpochInfoResp>

    @POST("/solana")
    suspend fun getEpochSchedule(@Body body: ReqBody): RpcOutput<EpochScheduleResp>

    /**
     * The result decodes as a list of untyped values, so the converter picks each element's type
     * and callers must cast. getInflationReward decodes the same way.
     */
    @POST("/solana")
    suspend fun getFeeForMessage(@Body body: ReqBody): RpcOutput<List<Any>>

    @POST("/solana")
    suspend fun getFees(@Body body: ReqBody): RpcOutput<FeesResponse>

    @POST("/solana")
    suspend fun getHealth(@Body body: ReqBody): RpcOutput<HealthResp>

    @POST("/solana")
    suspend fun getHighestSnapshotSlot(@Body body: ReqBody): RpcOutput<HighestSnapshotSlotResp>

    @POST("/solana")
    suspend fun getIdentity(@Body body: ReqBody): RpcOutput<IdentityResp>

    @POST("/solana")
    suspend fun getInflationGovernor(@Body body: ReqBody): RpcOutput<InflationGovernorResp>

    @POST("/solana")
    suspend fun getInflationRate(@Body body: ReqBody): RpcOutput<InflationRateResp>

    @POST("/solana")
    suspend fun getInflationReward(@Body body: ReqBody): RpcOutput<List<Any>>

    @POST("/solana")
    suspend fun getLargestAccounts(@Body body: ReqBody): RpcOutput<LargestAccountsResp>

    @POST("/solana")
    suspend fun getLatestBlockhash(@Body body: ReqBody): RpcOutput<LatestBlockhashResp>

    /**
     * Here the lamport amount decodes as a Long, which holds values up to Long.MAX_VALUE, unlike
     * the BigInteger-typed helpers further down.
     */
    @POST("/solana")
    suspend fun getMinimumBalanceForRentExemption(@Body body: ReqBody): RpcOutput<Long>

    @POST("/solana")
    suspend fun getRecentBlockHash(@Body body: ReqBody): RpcOutput<RecentBlockhash>

    @POST("/solana")
    suspend fun getRecentPerformanceSamples(@Body body: ReqBody): RpcOutput<List<PerformanceSampleResp>>

    @POST("/solana")
    suspend fun getSignatureStatuses(@Body body: ReqBody): RpcOutput<SignatureStatusesResp>

    @POST("/solana")
    suspend fun getSignaturesForAddress(@Body body: ReqBody): RpcOutput<List<SignaturesForAddressResp>>

    @POST("/solana")
    suspend fun getStakeActivation(@Body body: ReqBody): RpcOutput<StakeActivationResp>

    @POST("/solana")
    suspend fun getStakeMinimumDelegation(@Body body: ReqBody): RpcOutput<StakeMinimumDelegationResp>

    @POST("/solana")
    suspend fun getSupply(@Body body: ReqBody): RpcOutput<SupplyResp>

    @POST("/solana")
    suspend fun getTokenAccountBalance(@Body body: ReqBody): RpcOutput<TokenAccountBalanceResp>

    @POST("/solana")
    suspend fun getTokenAccountsByDelegate(@Body body: ReqBody): RpcOutput<TokenAccountsByDelegateResp>

    /**
     * The result decodes into the solanaj TokenAccounts model rather than a local Resp class, as
     * getAccountInfo, getFees and getRecentBlockHash also do, so changes to that library's model
     * change what these calls accept.
     */
    @POST("/solana")
    suspend fun getTokenAccountsByOwner(@Body body: ReqBody): RpcOutput<TokenAccounts>

    @POST("/solana")
    suspend fun getTokenLargestAccounts(@Body body: ReqBody): RpcOutput<TokenLargestAccountsResp>

    @POST("/solana")
    suspend fun getTokenSupply(@Body body: ReqBody): RpcOutput<TokenSupplyResp>

    @POST("/solana")
    suspend fun getTransaction(@Body body: ReqBody): RpcOutput<TransactionResp>

    /**
     * This is the same reply as getTransaction but left untyped, for callers that read the result
     * without going through the TransactionResp mapping.
     */
    @POST("/solana")
    suspend fun getTransactionRespAny(@Body body: ReqBody): RpcOutput<Any?>

    @POST("/solana")
    suspend fun getVersion(@Body body: ReqBody): RpcOutput<SolanaVersion>

    @POST("/solana")
    suspend fun getVoteAccounts(@Body body: ReqBody): RpcOutput<VoteAccountsResp>

    @POST("/solana")
    suspend fun isBlockhashValid(@Body body: ReqBody): RpcOutput<BlockhashResp>

    /**
     * Returns the raw HTTP body with no converter applied, so the caller parses it and must close
     * it to release the OkHttp connection. The rpcResp* methods below are the decoded
     * alternatives, one per result type.
     */
    @POST("/solana")
    suspend fun rpc(@Body body: ReqBody): ResponseBody

    @POST("/solana")
    suspend fun rpcRespAny(@Body body: ReqBody): RpcOutput<Any?>

    /**
     * BigInteger keeps unsigned 64-bit results above Long.MAX_VALUE exact. The nullable variant
     * further down also accepts a JSON null result.
     */
    @POST("/solana")
    suspend fun rpcRespBigInteger(@Body body: ReqBody): RpcOutput<BigInteger>

    @POST("/solana")
    suspend fun rpcRespListBigInteger(@Body body: ReqBody): RpcOutput<List<BigInteger>>

    @POST("/solana")
    suspend fun rpcRespListString(@Body body: ReqBody): RpcOutput<List<String>>

    @POST("/solana")
    suspend fun rpcRespNullableBigInteger(@Body body: ReqBody): RpcOutput<BigInteger?>

    @POST("/solana")
    suspend fun rpcRespString(@Body body: ReqBody): RpcOutput<String>

    /**
     * The result decodes as a single String; for Solana's sendTransaction, that string is the
     * transaction signature.
     */
    @POST("/solana")
    suspend fun sendTransactions(@Body body: ReqBody): RpcOutput<String>

    /**
     * Both swap calls decode lists, so one request can return several quotes or transactions, and
     * an empty list is a valid reply the caller must handle.
     */
    @POST("/solana")
    suspend fun swapGetQuote(@Body body: ReqBody): RpcOutput<List<QuoteInfoSOL>>

    @POST("/solana")
    suspend fun swapGetTransactions(@Body body: ReqBody): RpcOutput<List<QuoteTrans>>
}
