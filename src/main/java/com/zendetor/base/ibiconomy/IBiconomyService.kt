/*
 * Declares a smart account service keyed by EOA addresses. It toggles the mode, looks up and
 * deploys smart accounts, and sends transactions with a FeeMode and a MessageSigner. It also
 * exposes raw JSON-RPC calls for user operations, fee quotes and account lookups, and answers
 * queries about supported chains.
 */
package com.zendetor.base.ibiconomy

import androidx.annotation.Keep

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo

import network.particle.chains.ChainInfo

@Keep
interface IBiconomyService {
    fun isBiconomyModeEnable(): Boolean
    fun enableBiconomyMode()
    fun disableBiconomyMode()
    suspend fun deployWalletContract(messageSigner: MessageSigner, feeMode: FeeMode)
    suspend fun getSmartAccount(eosAddress: String): SmartAccountInfo?
    suspend fun getSmartAccounts(eosAddresses: List<String>): List<SmartAccountInfo>
    /**
     * This lookup does not suspend, so it can be called outside a coroutine.
     */
    fun getSmartAccountSync(eosAddress: String): SmartAccountInfo?
    fun getSmartAddress(eosAddress: String): String?
    suspend fun isDeploy(eoaAddress: String): Boolean
    /**
     * Single-transaction form. The result arrives through sendCallback rather than as a return
     * value, and feeMode may be null.
     */
    suspend fun quickSendTransaction(
        transactions: String,
        feeMode: FeeMode?,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>
    )

    suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode?,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>
    )

    suspend fun rpcSendUserOp(
        eoaAddress: String,
        userOp: UserOp
    ): JsonRpcResponse<String>

    /**
     * transactions defaults to null. feeModeToken is nullable but has no default, so every caller
     * must pass it.
     */
    suspend fun rpcCreateUserOp(
        eoaAddress: String,
        transactions: List<String>? = null,
        feeModeToken: FeeModeToken?
    ): JsonRpcResponse<VerifyingPaymasterToken>

    suspend fun rpcGetSmartAccount(
        addresses: List<String>
    ): JsonRpcResponse<List<SmartAccountInfo>>

    suspend fun rpcGetFeeQuotes(
        eoaAddress: String,
        transactions: List<String>?
    ): JsonRpcResponse<FeeQuotesResult>

    fun getSupportChainInfos(): List<ChainInfo>
    fun isSupportChainInfo(chainInfo: ChainInfo): Boolean
}
