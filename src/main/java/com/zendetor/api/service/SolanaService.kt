/*
 * Wraps Solana JSON-RPC calls and a set of enhanced server endpoints behind suspend functions, and
 * keeps token lists, token and NFT holdings and transaction history in a local Room database. Most
 * methods follow one path: they build a ReqBody from the current ParticleNetwork.chainId, a fresh
 * random UUID as request id and a method name with positional params, send it through
 * SolanaRpcApi, and either unwrap result or return the whole RpcOutput envelope. The
 * database-backed methods fetch from the server first, write through the DBService DAOs, and then
 * read back filtered by address, chain name and chain id. The class holds no chain state of its
 * own: chain name and id are read from ParticleNetwork on every call.
 */
package com.zendetor.api.service

import android.text.TextUtils

import androidx.annotation.Keep
import androidx.room.withTransaction

import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.net.CommonApi
import com.zendetor.api.infrastructure.net.SolanaRpcApi
import com.zendetor.api.infrastructure.net.data.Encoding
import com.zendetor.api.infrastructure.net.data.ReqBody
import com.zendetor.api.infrastructure.net.data.ReqBodyMethod
import com.zendetor.api.infrastructure.net.data.RequestConfiguration
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTransactionParams
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.infrastructure.net.data.req.BlockProductionReq
import com.zendetor.api.infrastructure.net.data.req.BlockhashReq
import com.zendetor.api.infrastructure.net.data.req.CommitmentInfo
import com.zendetor.api.infrastructure.net.data.req.EpochInfoReq
import com.zendetor.api.infrastructure.net.data.req.FeeForMessageReq
import com.zendetor.api.infrastructure.net.data.req.InflationRewardReq
import com.zendetor.api.infrastructure.net.data.req.LargestAccountsReq
import com.zendetor.api.infrastructure.net.data.req.LatestBlockhashReq
import com.zendetor.api.infrastructure.net.data.req.LeaderScheduleReq
import com.zendetor.api.infrastructure.net.data.req.SignatureStatusesReq
import com.zendetor.api.infrastructure.net.data.req.SignaturesForAddressReq
import com.zendetor.api.infrastructure.net.data.req.SlotReq
import com.zendetor.api.infrastructure.net.data.req.StakeActivationReq
import com.zendetor.api.infrastructure.net.data.req.SupplyReq
import com.zendetor.api.infrastructure.net.data.req.TokenAccountsByDelegateReq
import com.zendetor.api.infrastructure.net.data.req.TransactionCountReq
import com.zendetor.api.infrastructure.net.data.req.TransactionReq
import com.zendetor.api.infrastructure.net.data.req.VoteAccountsReq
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
import com.zendetor.api.logic.TokenNFTListLogic
import com.zendetor.api.service.data.TokenNFTResult
import com.zendetor.base.ParticleNetwork
import okhttp3.ResponseBody

import java.math.BigInteger
import java.util.UUID

import org.p2p.solanaj.model.types.AccountInfo
import org.p2p.solanaj.model.types.ConfigObjects
import org.p2p.solanaj.model.types.FeesResponse
import org.p2p.solanaj.model.types.TokenAccounts
import org.p2p.solanaj.programs.TokenProgram

@Keep
class SolanaService(private val solanaApi: SolanaRpcApi,
                    private val commonApi: CommonApi) : ChainService {

    /**
     * Asks the node for the transaction at the given commitment level and reports confirmed when
     * any result comes back. When the node has no such transaction at that level, the result is
     * null and the answer is false, so passing "finalized" makes a merely confirmed transaction
     * return false.
     */
    suspend fun checkTransactionConfirmed(transaction: String, commitment: String = "confirmed"): Boolean {
        // The id is a new random UUID on every call, so no two requests share an id; "2.0" fills
        // the protocol version position.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTransaction.value,
            params = listOf(transaction, mutableMapOf("commitment" to commitment))
        )
        // The untyped response variant is used because only the nullness of result is checked,
        // never its shape.
        val resp = solanaApi.getTransactionRespAny(reqBody)
        return resp.result != null
    }

    /**
     * Sends the account with an optional configuration; a null configuration still takes the
     * second position in params. A call with only the account resolves to the one-argument
     * overload further down, because Kotlin prefers a candidate that needs no default arguments,
     * so this version runs only when a configuration argument, even null, is passed explicitly.
     */
    suspend fun getAccountInfo(account: String, requestConfiguration: RequestConfiguration? = null): AccountInfo? {
        // No version argument is passed here, so that position takes whatever default ReqBody
        // declares.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = ReqBodyMethod.getAccountInfo.value,
            params = listOf(account, requestConfiguration)
        )

        // The return type is nullable and result is passed through unchanged, so a null result
        // reaches the caller as null.
        return solanaApi.getAccountInfo(reqBody).result
    }

    /**
     * The commitment is fixed at "confirmed"; callers can't choose another level for balances.
     */
    suspend fun getBalance(pubKey: String): SOLBalanceInfo {
        val params = listOf(pubKey, mapOf("commitment" to "confirmed"))
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBalance.value,
            params = params
        )

        return solanaApi.getBalance(reqBody).result
    }

    /**
     * Returns commitment for particular block
     */
    suspend fun getBlockCommitment(blockId: BigInteger): BlockCommitmentResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlockCommitment.value,
            params = listOf(blockId)
        )

        return solanaApi.getBlockCommitment(reqBody).result
    }

    /**
     * Returns the current block height of the node
     */
    suspend fun getBlockHeight(commitment: String? = null, minContextSlot: Int? = null): BigInteger {
        // Both optional arguments are placed in params even when null, so the list always has two
        // entries, for example [null, null] with no arguments.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlockHeight.value,
            params = listOf(commitment,minContextSlot)
        )

        // rpcRespBigInteger is also used by the other calls here whose result is one integer:
        // first available block, retransmit and shred slots, slot, transaction count, minimum
        // ledger slot and the no-argument rent query.
        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Returns recent block production information from the current or previous epoch.
     */
    suspend fun getBlockProduction(req: BlockProductionReq): BlockProductionResp {
        // The whole request object goes in as the single positional config entry.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlockProduction.value,
            params = listOf(req)
        )

        return solanaApi.getBlockProduction(reqBody).result
    }

    /**
     * Returns the estimated production time of a block.
     */
    suspend fun getBlockTime(block: BigInteger): BigInteger? {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlockTime.value,
            params = listOf(block)
        )

        // The nullable variant is used because the node can return no time for a block it doesn't
        // have.
        return solanaApi.rpcRespNullableBigInteger(reqBody).result
    }

    /**
     * Returns a list of confirmed blocks between two slots
     */
    suspend fun getBlocks(
        startSlot: BigInteger,
        endSlot: BigInteger? = null,
        commitmentInfo: CommitmentInfo? = null
    ): List<BigInteger> {
        // endSlot and commitmentInfo default to null but still fill positions two and three, so
        // startSlot 100 alone sends [100, null, null].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlocks.value,
            params = listOf(startSlot, endSlot, commitmentInfo)
        )

        return solanaApi.rpcRespListBigInteger(reqBody).result
    }

    /**
     * Returns a list of confirmed blocks starting at the given slot
     */
    suspend fun getBlocksWithLimit(
        startSlot: BigInteger,
        limit: BigInteger,
        commitmentInfo: CommitmentInfo
    ): List<BigInteger> {
        // Unlike getBlocks, the commitment here is required, so params always holds three non-null
        // entries.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getBlocksWithLimit.value,
            params = listOf(startSlot, limit, commitmentInfo)
        )

        return solanaApi.rpcRespListBigInteger(reqBody).result
    }

    /**
     * Returns information about all the nodes participating in the cluster
     */
    suspend fun getClusterNodes(): List<ClusterNodesResp> {
        // No arguments are needed, so params is an empty list rather than a list holding null.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getClusterNodes.value,
            params = emptyList()
        )

        return solanaApi.getClusterNodes(reqBody).result
    }

    /**
     * Returns information about the current epoch
     */
    suspend fun getEpochInfo(req: EpochInfoReq? = null): EpochInfoResp {
        // With req left null, params is [null], a one-element list, not an empty one; the same
        // holds for the other methods that wrap a single optional config.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getEpochInfo.value,
            params = listOf(req)
        )

        return solanaApi.getEpochInfo(reqBody).result
    }

    /**
     * Returns epoch schedule information from this the bootstrap config
     */
    suspend fun getEpochSchedule(): EpochScheduleResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getEpochSchedule.value,
            params = emptyList()
        )

        return solanaApi.getEpochSchedule(reqBody).result
    }

    /**
     * Requests the fee for a message; the message goes first and the optional config second
     */
    suspend fun getFeeForMessage(message: String, req: FeeForMessageReq? = null): List<Any> {
        // The message comes first and the optional config second; the result is typed only as
        // List<Any>, so callers must inspect its entries themselves.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getFeeForMessage.value,
            params = listOf(message, req)
        )

        return solanaApi.getFeeForMessage(reqBody).result
    }

    /**
     * Returns the slot of the lowest confirmed block
     */
    suspend fun getFirstAvailableBlock(): BigInteger {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getFirstAvailableBlock.value,
            params = emptyList()
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Returns the genesis hash
     */
    suspend fun getGenesisHash(): String {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getGenesisHash.value,
            params = emptyList()
        )

        return solanaApi.rpcRespString(reqBody).result
    }

    /**
     * Returns the health of the node
     */
    suspend fun getHealth(): HealthResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getHealth.value,
            params = emptyList()
        )

        return solanaApi.getHealth(reqBody).result
    }

    /**
     * Returns the highest slot information that the node has snapshots for
     */
    suspend fun getHighestSnapshotSlot(): HighestSnapshotSlotResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getHighestSnapshotSlot.value,
            params = emptyList()
        )

        return solanaApi.getHighestSnapshotSlot(reqBody).result
    }

    /**
     * Returns the identity pubkey for the current node
     */
    suspend fun getIdentity(): IdentityResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getIdentity.value,
            params = emptyList()
        )

        return solanaApi.getIdentity(reqBody).result
    }

    /**
     * Returns the inflation governor parameters
     */
    suspend fun getInflationGovernor(commitmentInfo: CommitmentInfo? = null): InflationGovernorResp {
        // Like getEpochInfo, a null commitmentInfo is still sent as the single entry [null].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getInflationGovernor.value,
            params = listOf(commitmentInfo)
        )

        return solanaApi.getInflationGovernor(reqBody).result
    }

    /**
     * Returns the specific inflation values for the current epoch
     */
    suspend fun getInflationRate(): InflationRateResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getInflationRate.value,
            params = emptyList()
        )

        return solanaApi.getInflationRate(reqBody).result
    }

    /**
     * Returns the inflation reward for a list of addresses
     */
    suspend fun getInflationReward(addresses: List<String>, req: InflationRewardReq? = null): List<Any> {
        // The address list is nested as the first entry: addresses ["A", "B"] with no req sends
        // [["A", "B"], null].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getInflationReward.value,
            params = listOf(addresses, req)
        )

        return solanaApi.getInflationReward(reqBody).result
    }

    /**
     * Returns the largest accounts, by lamport balance
     */
    suspend fun getLargestAccounts(req: LargestAccountsReq? = null): LargestAccountsResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getLargestAccounts.value,
            params = listOf(req)
        )

        return solanaApi.getLargestAccounts(reqBody).result
    }

    /**
     * Returns the latest blockhash
     */
    suspend fun getLatestBlockhash(req: LatestBlockhashReq? = null): LatestBlockhashResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getLatestBlockhash.value,
            params = listOf(req)
        )

        return solanaApi.getLatestBlockhash(reqBody).result
    }

    /**
     * Returns the leader schedule for an epoch
     */
    suspend fun getLeaderSchedule(leader: BigInteger? = null, req: LeaderScheduleReq?= null): Any? {
        // The schedule is returned untyped through rpcRespAny and may be null; both the epoch slot
        // and the config fill their positions even when null.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getLeaderSchedule.value,
            params = listOf(leader, req)
        )

        return solanaApi.rpcRespAny(reqBody).result
    }

    /**
     * Returns the max slot seen from retransmit stage
     */
    suspend fun getMaxRetransmitSlot(): BigInteger {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getMaxRetransmitSlot.value,
            params = emptyList()
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Returns the max slot seen from after shred insert
     */
    suspend fun getMaxShredInsertSlot(): BigInteger {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getMaxShredInsertSlot.value,
            params = emptyList()
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Returns the minimum balance required to make an account of the given data length rent exempt
     */
    suspend fun getMinimumBalanceForRentExemption(dataLength: Long): RpcOutput<Long> {
        // Returns the whole RpcOutput envelope instead of unwrapping result, uses a literal method
        // name and passes no version. The no-argument overload further down sends empty params and
        // unwraps a BigInteger instead.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = "getMinimumBalanceForRentExemption",
            params = listOf(dataLength)
        )

        return solanaApi.getMinimumBalanceForRentExemption(reqBody)
    }

    /**
     * Uses the literal method name "getRecentBlockhash" and wraps the commitment, "finalized" by
     * default, in solanaj's ConfigObjects.Commitment.
     */
    suspend fun getRecentBlockHash(commitment: String = "finalized"): String {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = "getRecentBlockhash",
            params = listOf(ConfigObjects.Commitment(commitment))
        )

        // Two levels are unwrapped: the RPC result first, then its recentBlockhash field, which is
        // the only value returned.
        val resp = solanaApi.getRecentBlockHash(reqBody).result
        return resp.recentBlockhash
    }

    /**
     * Returns a list of recent performance samples
     */
    suspend fun getRecentPerformanceSamples(limit: Int): List<PerformanceSampleResp> {
        // The limit is sent as the only parameter and decides how many samples the node returns.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getRecentPerformanceSamples.value,
            params = listOf(limit)
        )

        return solanaApi.getRecentPerformanceSamples(reqBody).result
    }

    /**
     * Queries the status of several transaction signatures in one request.
     */
    suspend fun getSignatureStatuses(
        signatures: List<String>,
        req: SignatureStatusesReq? = null
    ): SignatureStatusesResp {
        // The signature list is nested as the first entry: two signatures with no req send [[s1,
        // s2], null].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSignatureStatuses.value,
            params = listOf(signatures, req)
        )

        return solanaApi.getSignatureStatuses(reqBody).result
    }

    /**
     * Lists transaction signatures that involve an address, with an optional config for paging.
     */
    suspend fun getSignaturesForAddress(
        address: String,
        req: SignaturesForAddressReq? = null
    ): List<SignaturesForAddressResp> {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSignaturesForAddress.value,
            params = listOf(address, req)
        )

        return solanaApi.getSignaturesForAddress(reqBody).result
    }

    /**
     * Returns the slot that has reached the given or default commitment level
     */
    suspend fun getSlot(req: SlotReq? = null): BigInteger {
        // getSlot and getSlotLeader build the same one-entry params from SlotReq and differ only
        // in the method name and result type.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSlot.value,
            params = listOf(req)
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Returns the current slot leader
     */
    suspend fun getSlotLeader(req: SlotReq? = null): String {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSlotLeader.value,
            params = listOf(req)
        )

        return solanaApi.rpcRespString(reqBody).result
    }

    /**
     * Returns the slot leaders for a given slot range
     */
    suspend fun getSlotLeaders(startSlot: BigInteger, limit: Int): List<String> {
        // Sends the start slot and the limit as two positional entries and expects a list of
        // leader pubkeys as strings.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSlotLeaders.value,
            params = listOf(startSlot, limit)
        )

        return solanaApi.rpcRespListString(reqBody).result
    }

    /**
     * Returns stake activation state for account
     */
    suspend fun getStakeActivation(pubKey: String, req: StakeActivationReq? = null): StakeActivationResp {
        // The account pubkey comes first and the optional config second, sent as null when absent.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getStakeActivation.value,
            params = listOf(pubKey, req)
        )

        return solanaApi.getStakeActivation(reqBody).result
    }

    /**
     * Returns the stake minimum delegation, in lamports
     */
    suspend fun getStakeMinimumDelegation(commitmentInfo: CommitmentInfo? = null): StakeMinimumDelegationResp {
        // A null commitmentInfo is still sent as the single entry [null].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getStakeMinimumDelegation.value,
            params = listOf(commitmentInfo)
        )

        return solanaApi.getStakeMinimumDelegation(reqBody).result
    }

    /**
     * Returns information about the current supply
     */
    suspend fun getSupply(req: SupplyReq? = null): SupplyResp {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getSupply.value,
            params = listOf(req)
        )

        return solanaApi.getSupply(reqBody).result
    }

    /**
     * Returns the token balance of an SPL Token account
     */
    suspend fun getTokenAccountBalance(pubKey: String, commitment: CommitmentInfo? = null): TokenAccountBalanceResp {
        // The token account pubkey comes first and the optional commitment second.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTokenAccountBalance.value,
            params = listOf(pubKey, commitment)
        )

        return solanaApi.getTokenAccountBalance(reqBody).result
    }

    /**
     * Returns all SPL Token accounts by approved Delegate.
     */
    suspend fun getTokenAccountsByDelegate(
        pubKey: String,
        mint: String,
        programId: String,
        req: TokenAccountsByDelegateReq? = null
    ): TokenAccountsByDelegateResp {
        // Both keys are always sent in the selector, each carrying the value the caller passed.
        val selector = mapOf(
            "mint" to mint,
            "programId" to programId,
        )

        // params holds the delegate pubkey, then the selector map, then the optional config.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTokenAccountsByDelegate.value,
            params = listOf(pubKey, selector, req)
        )

        return solanaApi.getTokenAccountsByDelegate(reqBody).result
    }

    /**
     * Returns the largest accounts of a particular SPL Token type.
     */
    suspend fun getTokenLargestAccounts(
        pubKey: String,
        commitmentInfo: CommitmentInfo? = null
    ): TokenLargestAccountsResp {
        // The pubkey comes first and the optional commitment second, sent as null when absent.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTokenLargestAccounts.value,
            params = listOf(pubKey, commitmentInfo)
        )

        return solanaApi.getTokenLargestAccounts(reqBody).result
    }

    /**
     * Refreshes the stored token list of the current chain and returns it,
     * falling back to the stored list on failure
     */
    override suspend fun getTokenList(): List<SplToken> {
        // Any exception from the fetch, the delete, the insert or the read is caught, and the
        // method falls through to the stored list, which a failed insert leaves as it was (the
        // delete and the insert are one transaction).
        try {
            // One JSON file per chain name, so the list downloaded always matches the chain active
            // at call time.
            val url = "https://static.tokens.example/token-list/${ParticleNetwork.chainName}.json"
            val resp = commonApi.getTokenList(url)
            DBMananger.database.withTransaction {
                // All stored tokens for this chain name are removed before the fresh list is
                // inserted, so tokens missing from the download disappear from the table.
                DBService.splTokenDao.deleteByChainName(ParticleNetwork.chainName)
                SplTokenService.insertSplToken(resp)
            }
            // Inside the try, a null from the DAO makes !! throw, which lands in the catch, and
            // the same read then runs again below.
            return DBService.splTokenDao.getTokenList(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId
            )!!
        } catch (e: Exception) {
        }

        // Nothing catches here: a DAO exception, or a null result through !!, propagates to the
        // caller.
        return DBService.splTokenDao.getTokenList(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )!!
    }

    /**
     * Returns the token supply of an SPL Token type
     */
    suspend fun getTokenSupply(pubKey: String, commitmentInfo: CommitmentInfo? = null): TokenSupplyResp {
        // The mint pubkey comes first and the optional commitment second.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTokenSupply.value,
            params = listOf(pubKey, commitmentInfo)
        )

        return solanaApi.getTokenSupply(reqBody).result
    }

    /**
     * Returns stored token transfers for one mint after refreshing them from the server.
     */
    suspend fun getTokenTransactionsByAddress(
        address: String,
        mint: String,
        transBody: TransOptBody
    ): List<TransInfo> {
        // The fetch and insert run before the read, so the result holds rows stored on earlier
        // calls as well as those just fetched; a failed fetch is not caught and reaches the caller
        // before any read.
        fetchTransData2Db(address, transBody, mint)
        return DBService.transDao.getAllTokenTrans(
            address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            mint
        )
    }

    /**
     * Refreshes holdings through TokenNFTListLogic and then returns what the database holds.
     */
    override suspend fun getTokensAndNFTs(address: String): TokenNFTResult {
        // The DB reads run only after this update returns, so they see whatever it wrote.
        TokenNFTListLogic.updateTokenNFTInfo(address, true)

        val tokenInfos = DBService.tokenInfoDao.getAllTokenInfo(address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId)

        // The NFT query takes only the chain name and id, not the address, unlike the token query
        // above.
        val nftInfos = DBService.nftInfoDao.getAll(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )

        return TokenNFTResult(tokenInfos, nftInfos)
    }

    /**
     * Same two reads as getTokensAndNFTs with no network update first, so it can return stale or
     * empty data.
     */
    override suspend fun getTokensAndNFTsFromDB(address: String): TokenNFTResult {
        val tokenInfos = DBService.tokenInfoDao.getAllTokenInfo(address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId)

        val nftInfos = DBService.nftInfoDao.getAll(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )

        return TokenNFTResult(tokenInfos, nftInfos)
    }

    suspend fun getTokensAndNFTsFromServer(address: String): RpcOutput<TokenResult> {
        // The method name comes from toString() of the enum entry, and the options map asks the
        // server to parse metadata URIs.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedGetTokensAndNFTs.toString(),
            params = arrayListOf(address,  hashMapOf("parseMetadataUri" to true))
        )
        // The whole RpcOutput envelope is returned; nothing is written to the database.
        return solanaApi.enhancedGetTokensAndNFTs(reqBody)
    }

    /**
     * Returns transaction details for a confirmed transaction
     */
    suspend fun getTransaction(signature: String, req: TransactionReq? = null): TransactionResp {
        // The signature comes first and the optional config second.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTransaction.value,
            params = listOf(signature, req)
        )

        return solanaApi.getTransaction(reqBody).result
    }

    /**
     * Returns the current Transaction count from the ledger
     */
    suspend fun getTransactionCount(req: TransactionCountReq? = null): BigInteger {
        // The optional config is sent as the only entry, null when absent.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getTransactionCount.value,
            params = listOf(req)
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Same refresh-then-read flow as the token variant, but the mint is left at its default, so
     * the plain transaction endpoint is queried and SOL rows are read.
     */
    suspend fun getTransactionsByAddress(address: String, transBody: TransOptBody): List<TransInfo> {
        fetchTransData2Db(address, transBody)
        return DBService.transDao.getAllSolTrans(
            address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )
    }

    /**
     * Pulls one page of transactions from the server and stores it. The mint decides which
     * endpoint is called and is also copied into every stored row.
     */
    private suspend fun fetchTransData2Db(
        address: String,
        transBody: TransOptBody,
        mint: String = ""
    ) {
        // TextUtils.isEmpty is true for null or "", and mint is a non-null String here, so only
        // the empty default selects the plain transaction endpoint.
        val resp = if (TextUtils.isEmpty(mint)) {
            // The call goes through the instance that ParticleNetwork.solana yields, not through
            // this object.
            ParticleNetwork.solana.getTransactionsByAddressFromServer(address, transBody)
        } else {
            ParticleNetwork.solana.getTokenTransactionsFromServer(address, mint, transBody)
        }

        val list = mutableListOf<TransInfo>()
        // map is used only for its side effect of filling list; each server entry becomes one
        // TransInfo.
        resp.result.map { data ->
            val senders = data.data.sender
            val receivers = data.data.receiver

            // Each row is tagged with the queried address, the current chain name and id, and the
            // mint, the same values the DAO reads later filter on.
            list.add(TransInfo(
                address,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                data.type,
                data.lamportsChange,
                data.lamportsFee,
                data.signature,
                data.blockTime,
                data.status,
                data.data,
                mint,
                senders,
                receivers,
                data.data.amountTransfered,
                data.data.lamportsTransfered
            ))
        }

        // An empty server result skips the insert and leaves the table untouched.
        if (list.size <= 0) return
        DBService.transDao.insertAll(list)
    }

    /**
     * With a body, params become [{address, mint}, body]; with no body only [address] is sent, and
     * the mint does not go to the server.
     */
    private suspend fun getTokenTransactionsFromServer(
        address: String,
        mint: String,
        body: TransOptBody?
    ): RpcOutput<List<TransResult>> {
        // The address and mint are packed into one map that becomes the first positional entry
        // when a body is present.
        val variables = mutableMapOf<String, String>()
        variables["address"] = address
        variables["mint"] = mint

        val params = if (body != null) {
            arrayListOf(variables, body)
        } else {
            arrayListOf(address)
        }

        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedGetTokenTransactionsByAddress.toString(),
            params = params
        )

        return solanaApi.enhancedGetTransactionsByAddress(reqBody)
    }

    /**
     * The body is required here, so params always hold exactly [address, body].
     */
    private suspend fun getTransactionsByAddressFromServer(
        address: String,
        body: TransOptBody
    ): RpcOutput<List<TransResult>> {
        // The method name comes from toString() of the enum entry.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedGetTransactionsByAddress.toString(),
            params = arrayListOf(address, body)
        )

        return solanaApi.enhancedGetTransactionsByAddress(reqBody)
    }

    /**
     * Returns the current solana versions running on the node
     */
    suspend fun getVersion(): SolanaVersion {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getVersion.value,
            params = emptyList()
        )

        return solanaApi.getVersion(reqBody).result
    }

    /**
     * Returns the account info and associated stake for all the voting accounts in the current bank
     */
    suspend fun getVoteAccounts(req: VoteAccountsReq? = null): VoteAccountsResp {
        // The optional config is sent as the only entry, null when absent.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getVoteAccounts.value,
            params = listOf(req)
        )

        return solanaApi.getVoteAccounts(reqBody).result
    }

    /**
     * Returns whether a blockhash is still valid or not
     */
    suspend fun isBlockhashValid(blockhash: String, req: BlockhashReq? = null): BlockhashResp {
        // The blockhash comes first and the optional config second.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.isBlockhashValid.value,
            params = listOf(blockhash, req)
        )

        return solanaApi.isBlockhashValid(reqBody).result
    }

    /**
     * Returns the lowest slot that the node has information about in its ledger.
     */
    suspend fun minimumLedgerSlot(): BigInteger {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.minimumLedgerSlot.value,
            params = emptyList()
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    /**
     * Requests an airdrop of lamports to a Pubkey
     */
    suspend fun requestAirdrop(
        pubKey: String,
        lamports: BigInteger,
        commitmentInfo: CommitmentInfo? = null
    ): String {
        // Sends the pubkey, the lamport amount as a BigInteger and the optional commitment, and
        // returns the result string from the node.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.requestAirdrop.value,
            params = listOf(pubKey, lamports, commitmentInfo)
        )

        return solanaApi.rpcRespString(reqBody).result
    }

    /**
     * Submits a signed transaction to the cluster for processing.
     */
    suspend fun sendTransaction(
        transaction: String,
        encoding: String = "base64",
        preflightCommitment: String = "confirmed"
    ): String {
        // The transaction must already be signed and encoded in the named encoding; the options
        // map tells the node how to decode it and which commitment to use for its preflight
        // checks.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.sendTransaction.value,
            params = listOf(
                transaction,
                mapOf(
                    "encoding" to encoding,
                    "preflightCommitment" to preflightCommitment,
                )
            )
        )

        // The result string is the node's reply, the transaction signature under the Solana RPC
        // standard.
        return solanaApi.sendTransactions(reqBody).result
    }

    /**
     * Returns the swap transactions for a quote
     */
    suspend fun swapGetTransactions(pubKey: String, quoteInfoSOL: QuoteInfoSOL): List<QuoteTrans> {
        // quoteInfoSOL is one entry from the list getQuote returns, and it is sent with the pubkey
        // as two positional entries.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.swapGetTransactions.value,
            params = listOf(pubKey, quoteInfoSOL)
        )

        return solanaApi.swapGetTransactions(reqBody).result
    }

    /**
     * Generic passthrough for any RPC method: the name and params are sent as given, with no
     * check, and the raw ResponseBody is left for the caller to parse and close.
     */
    override suspend fun rpc(method: String,
                             params: List<Any>): ResponseBody {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = method,
            params = params
        )

        return solanaApi.rpc(reqBody)
    }

    /**
     * The overload is chosen by request type; the first param names the operation, transferSol
     * here and transferToken in the overload below, and the request object follows it.
     */
    suspend fun serializeTransaction(solTransReq: SerializeSOLTransReq): RpcOutput<SerializeTransResult> {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedSerializeTransaction.value,
            params = arrayListOf(SerializeTransactionParams.transferSol.value, solTransReq)
        )

        return solanaApi.enhancedSerializeTransaction(reqBody)
    }

    suspend fun serializeTransaction(tokenTransReq: SerializeTokenTransReq): RpcOutput<SerializeTransResult> {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedSerializeTransaction.value,
            params = arrayListOf(SerializeTransactionParams.transferToken.value, tokenTransReq)
        )

        return solanaApi.enhancedSerializeTransaction(reqBody)
    }

    /**
     * A call with just an account lands here and always asks for base64-encoded account data.
     */
    suspend fun getAccountInfo(account: String): AccountInfo? {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = ReqBodyMethod.getAccountInfo.value,
            params = listOf(
                account,
                RequestConfiguration(
                    encoding = Encoding.BASE64.encoding
                ))
        )

        return solanaApi.getAccountInfo(reqBody).result
    }

    /**
     * Sends empty params, so no data length goes to the node, and unwraps the result as a
     * BigInteger.
     */
    suspend fun getMinimumBalanceForRentExemption(): BigInteger {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.getMinimumBalanceForRentExemption.value,
            params = emptyList()
        )

        return solanaApi.rpcRespBigInteger(reqBody).result
    }

    suspend fun addCustomTokens(
        address: String,
        tokenAddresses: List<String>
    ): List<String> {
        // Delegates to TokenNFTListLogic and returns its list unchanged.
        return TokenNFTListLogic.addCustomToken(
            address,
            tokenAddresses
        )
    }

    suspend fun getProgramAccounts() {}
    suspend fun getMultipleAccounts() {}

    /**
     * Neither version nor params is passed, so both take ReqBody's defaults; the whole envelope is
     * returned.
     */
    suspend fun getFees(): RpcOutput<FeesResponse> {
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = "getFees",
        )

        return solanaApi.getFees(reqBody)
    }

    suspend fun getTokensByTokenAddresses(pubKey: String, tokenAddresses: List<String>): RpcOutput<List<CustomTokenResult>> {
        // The owner pubkey and the token address list are sent as two positional entries.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedGetTokensByTokenAddresses.value,
            params = listOf(pubKey, tokenAddresses)
        )

        return solanaApi.enhancedGetTokensByTokenAddresses(reqBody)
    }

    override suspend fun getPrice(
        addresses: List<String>,
        currencies: List<String>
    ): RpcOutput<List<RateResult>> {
        // Both lists are nested as entries: addresses ["mintA"] with currencies ["usd"] send
        // [["mintA"], ["usd"]].
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.enhancedGetPrice.value,
            params = arrayListOf(addresses, currencies)
        )

        return solanaApi.enhancedGetPrice(reqBody)
    }

    /**
     * Reads stored rows only, with no network call, so the result holds only what earlier fetches
     * wrote.
     */
    suspend fun getTransactionsByAddressFromDB(address: String): List<TransInfo> {
        return DBService.transDao.getAllSolTrans(
            address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId
        )
    }

    /**
     * Same as the DB read above, narrowed to one mint.
     */
    suspend fun getTokenTransactionsByAddressFromDB(address: String, mint: String): List<TransInfo> {
        return DBService.transDao.getAllTokenTrans(
            address,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            mint
        )
    }

    suspend fun getTokenAccountsByOwner(owner: String): RpcOutput<TokenAccounts> {
        // Filters the owner's accounts to those of the SPL token program, whose id is sent in
        // base58 form.
        val programId = TokenProgram.PROGRAM_ID
        // jsonParsed asks the node to decode the account data, and the commitment is fixed at
        // "confirmed".
        val params = listOf(
            owner,
            hashMapOf(
                "programId" to programId.toBase58()
            ),
            hashMapOf(
                "encoding" to "jsonParsed",
                "commitment" to "confirmed"
            ))
        // Uses a literal method name and passes no version, so ReqBody's default fills that
        // position.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            method = "getTokenAccountsByOwner",
            params = params
        )

        return solanaApi.getTokenAccountsByOwner(reqBody)
    }

    suspend fun getQuote(
        pubKey: String,
        inputMint: String,
        outputMint: String,
        amount: BigInteger
    ): RpcOutput<List<QuoteInfoSOL>> {
        // The amount goes out as a decimal string, so 1500000 is sent as "1500000", and large
        // values keep all their digits in JSON.
        val reqBody = ReqBody(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            method = ReqBodyMethod.swapGetQuote.value,
            params = listOf(
                pubKey,
                mapOf(
                    "inputMint" to inputMint,
                    "outputMint" to outputMint,
                    "amount" to amount.toString()
                )
            )
        )

        // The whole envelope is returned; each QuoteInfoSOL in it can be passed to
        // swapGetTransactions.
        return solanaApi.swapGetQuote(reqBody)
    }

}
