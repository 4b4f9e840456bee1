/*
 * Implements a smart-account (ERC-4337 style) service as a singleton. It keeps an on/off flag in
 * shared preferences, looks up smart accounts through helper classes, and sends JSON-RPC 2.0
 * requests through one Retrofit API whose client adds basic auth. Each request carries the current
 * chain id, a random UUID id, a method name and positional params. To send transactions, it picks
 * a fee mode and gets an unsigned user operation and its hash from the server. The signer then
 * signs that hash on the main thread, and on success an IO coroutine hands the operation and
 * signature to signAndSendUserOp. Most RPC helpers need an API key for the current chain and throw
 * without one.
 */
package com.walletconnect

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.supportedERC437Chains
import com.blankj.utilcode.util.SPUtils
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.FeeModeGasless
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.ibiconomy.FeeModeToken
import com.zendetor.base.ibiconomy.IBiconomyService
import com.zendetor.base.ibiconomy.MessageSigner
import com.zendetor.base.interceptor.BasicAuthInterceptor
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.JsonRpcRequest
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.NetworkUtil
import com.zendetor.base.utils.json2Map
import com.zendetor.erc4337.biconomy.BiconomyReqBodyMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo
import java.util.UUID

object BiconomyService : IBiconomyService {
    // Retrofit API on the shared client, with the project's basic auth added
    internal val biconomyApi: EvmChainApi = run {
        val okHttpClient = NetworkUtil.okHttpClient
        // newBuilder returns a separate builder, so the interceptor added below affects only this
        // client and leaves NetworkUtil's shared client unchanged.
        val builder = okHttpClient.newBuilder()

        // The two !! calls run while the object is being initialised, so touching any member
        // before the project id and client id are set throws NullPointerException.
        builder.addInterceptor(
            BasicAuthInterceptor(
                ParticleNetwork.getProjectUUID()!!,
                ParticleNetwork.getProjectClientID()!!
            )
        )
        val httpClient = builder.build()

        NetworkUtil.getRetrofit("https://rpc.particle.network", httpClient)
            .create(EvmChainApi::class.java)
    }

    /**
     * Used for the token fee mode: the server builds an operation that pays a token paymaster.
     * Exceptions from rpcCreateUserOp are not caught here and reach the caller, which in
     * quickSendTransaction turns them into a failure callback.
     */
    suspend fun sendWithFeeQuote(
        signer: MessageSigner,
        txs: List<String>,
        feeModeMode: FeeModeToken,
        callback: WebServiceCallback<SignOutput>
    ) {
        val rpcResult = rpcCreateUserOp(
            signer.eoaAddress(),
            txs,
            feeModeMode
        )
        // A server-side error is passed to the callback with its own message and code, and nothing
        // is signed.
        rpcResult.error?.let {
            withContext(Dispatchers.Main) {
                callback.failure(ErrorInfo(it.message, it.code))
            }
            return
        }
        val r = rpcResult.result
        val userOp = r.userOp
        val userOpHash = r.userOpHash

        // signMessage runs on Main and answers through a callback. The success path therefore
        // starts a fresh IO scope to resume suspend work; that coroutine is not tied to the
        // caller, so cancelling the caller does not stop it.
        withContext(Dispatchers.Main) {
            signer.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    CoroutineScope(Dispatchers.IO).launch {
                        signAndSendUserOp(
                            userOp,
                            output,
                            signer,
                            callback
                        )
                    }
                }

                // Signer failures are forwarded unchanged, on whatever thread the signer calls
                // back on.
                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            })
        }
    }

    /**
     * Writes the same preference key that isBiconomyModeEnable reads and enableBiconomyMode sets
     * to true.
     */
    override fun disableBiconomyMode() {
        val store = SPUtils.getInstance(SmartAccountUtils.PREF_NAME)
        store.put("pn_enable4337", false)
    }

    override fun enableBiconomyMode() {
        val store = SPUtils.getInstance(SmartAccountUtils.PREF_NAME)
        store.put("pn_enable4337", true)
    }

    /**
     * Passes false as the second argument; isDeploy calls the same helper again with true when
     * this result is not deployed.
     */
    override suspend fun getSmartAccount(eoaAddress: String): SmartAccountInfo? {
        return SmartAccountUtils.getSmartAccount(eoaAddress, false)
    }

    /**
     * Looks the account up for the current chain id, without suspending.
     */
    override fun getSmartAccountSync(eosAddress: String): SmartAccountInfo? {
        return SmartAccountRepository.SHARED.getSmartAccountSync(
            ParticleNetwork.chainId,
            eosAddress
        )
    }

    override fun getSmartAddress(eosAddress: String): String? {
        return SmartAccountRepository.SHARED.getSmartAddress(eosAddress)
    }

    /**
     * Returns false when the flag has never been written.
     */
    override fun isBiconomyModeEnable(): Boolean {
        val store = SPUtils.getInstance(SmartAccountUtils.PREF_NAME)
        return store.getBoolean("pn_enable4337", false)
    }

    /**
     * Stops at the first lookup if it already reports deployed. Otherwise it asks again with true
     * and treats a null answer as not deployed. Any exception, such as a network error, is printed
     * and also yields false.
     */
    override suspend fun isDeploy(eoaAddress: String): Boolean {
        return try {
            val r = getSmartAccount(eoaAddress)
            if (r?.isDeployed == true) {
                true
            } else {
                val newData = SmartAccountUtils.getSmartAccount(eoaAddress, true)
                newData?.isDeployed ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun quickSendTransaction(
        tx: String,
        feeMode: FeeMode?,
        signer: MessageSigner,
        callback: WebServiceCallback<SignOutput>
    ) {
        // Wraps the single transaction in a one-element list and delegates to the list overload.
        return quickSendTransaction(listOf(tx), feeMode, signer, callback)
    }

    /**
     * Throws RuntimeException when no API key is set for the current chain. With tx present,
     * params are (apiKey, eoaAddress, list of {to, value, data}), then feeQuote and
     * tokenPaymasterAddress when feeModeToken is given. With tx null, feeModeToken must
     * be non-null, and params are (apiKey, eoaAddress, null, feeQuote, tokenPaymasterAddress).
     */
    override suspend fun rpcCreateUserOp(
        eoaAddress: String,
        tx: List<String>?,
        feeModeToken: FeeModeToken?
    ): JsonRpcResponse<VerifyingPaymasterToken> {
        val chainId = ParticleNetwork.chainId
        val apiKey = SmartAccountUtils.getApiKey(chainId)
            ?: throw RuntimeException("No API Key,call ParticleNetwork.initBiconomyMode set it ")

        if (tx != null) {
            // Every transaction is decoded before a request is built, so one malformed string
            // throws before any network call.
            val txs = tx.map {
                EVMTransactionUtil.decodeTransaction(it)
            }

            val req = JsonRpcRequest(
                ParticleNetwork.chainId,
                UUID.randomUUID().toString(),
                "2.0",
                BiconomyReqBodyMethod.particleAAcreateUserOp.value,
                listOf(apiKey,
                    eoaAddress,
                    txs.map {
                        mapOf<String, String>().toMutableMap().apply {
                            // Legacy and EIP-1559 transactions are reduced to the same three keys,
                            // so gas fields from the decoded transaction are not sent. A null to,
                            // value or data throws NullPointerException.
                            when (it) {
                                is LegacyTransactionData -> {
                                    this["to"] = it.to!!
                                    this["value"] = it.value!!
                                    this["data"] = it.data!!
                                }
                                else -> {
                                    // Any decoded type other than the two handled here fails this
                                    // cast with ClassCastException.
                                    val eip1559Tx = it as EIP1559TransactionData
                                    this["to"] = eip1559Tx.to!!
                                    this["value"] = eip1559Tx.value!!
                                    this["data"] = eip1559Tx.data!!
                                }
                            }
                        }
                    }
                // The token fee mode names its quote and paymaster, so the server builds an
                // operation that pays the token paymaster.
                ) + (feeModeToken?.let { listOf(it.feeQuote, it.tokenPaymasterAddress) } ?: emptyList()),
            )

            // Both branches call the same API method and return its response as is, error field
            // included.
            return biconomyApi.rpcGetPaymasterToken(
                req
            )
        } else {
            val req = JsonRpcRequest(
                ParticleNetwork.chainId,
                UUID.randomUUID().toString(),
                "2.0",
                BiconomyReqBodyMethod.particleAAcreateUserOp.value,
                listOf(apiKey,
                    eoaAddress,
                    tx,
                    feeModeToken!!.feeQuote,
                    feeModeToken.tokenPaymasterAddress
                ),
            )

            return biconomyApi.rpcGetPaymasterToken(
                req
            )
        }
    }

    override suspend fun rpcGetFeeQuotes(
        eoaAddress: String,
        txs: List<String>?
    ): JsonRpcResponse<FeeQuotesResult> {
        val chainId = ParticleNetwork.chainId
        val apiKey = SmartAccountUtils.getApiKey(chainId)
            ?: throw RuntimeException("No API Key,call ParticleNetwork.initBiconomyMode set it ")

        // A null list throws NullPointerException. Each string goes through decodeWithPrefix and
        // then json2Map, so it must decode to a JSON object.
        val decodeTxs = txs!!.map {
            json2Map(HexUtils.decodeWithPrefix(it))
        }

        val req = JsonRpcRequest(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            BiconomyReqBodyMethod.particleAAGetFeeQuotes.value,
            listOf(apiKey, eoaAddress, decodeTxs),
        )

        return biconomyApi.rpcGetFeeQuotes(
            req
        )
    }

    override suspend fun rpcGetSmartAccount(eoaAddresses: List<String>): JsonRpcResponse<List<SmartAccountInfo>> {
        // Needs no API key. The whole address list is sent as one positional parameter, so three
        // addresses still give a params list of size one.
        val req = JsonRpcRequest(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            BiconomyReqBodyMethod.particleBiconomyGetSmartAccount.value,
            listOf(eoaAddresses)
        )

        return biconomyApi.rpcGetSmartAccounts(req)
    }

    override suspend fun rpcSendUserOp(
        eoaAddress: String,
        userOp: UserOp
    ): JsonRpcResponse<String> {
        val chainId = ParticleNetwork.chainId
        val apiKey = SmartAccountUtils.getApiKey(chainId)
            ?: throw RuntimeException("No API Key,call ParticleNetwork.initBiconomyMode set it ")

        // Params are the API key, the owner address and the user operation object, in that order.
        val req = JsonRpcRequest(
            ParticleNetwork.chainId,
            UUID.randomUUID().toString(),
            "2.0",
            BiconomyReqBodyMethod.particleAASendUserOp.value,
            listOf(apiKey, eoaAddress, userOp),
        )
        return biconomyApi.rpcGetSmartAccountAddress(
            req
        )
    }

    /**
     * Every early exit reports through the callback on Main rather than by throwing. An empty list
     * fails at once with code 0.
     */
    override suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode?,
        signer: MessageSigner,
        callback: WebServiceCallback<SignOutput>
    ) {
        try {
            if (transactions.isEmpty()) {
                withContext(Dispatchers.Main) {
                    callback.failure(ErrorInfo("transactions is empty", 0))
                }
                return
            }

            // The token mode needs a fresh server-built operation, so it goes through
            // sendWithFeeQuote and returns.
            if (feeMode is FeeModeToken) {
                sendWithFeeQuote(
                    signer,
                    transactions,
                    feeMode,
                    callback
                )
                return
            } else if (feeMode is FeeModeGasless) {
                // A gasless quote already stored in the fee mode is used directly. Otherwise fee
                // quotes are fetched for these transactions through the service registered on the
                // network object, and its gasless entry is taken.
                val r =
                    feeMode.verifyingPaymasterGasless
                        ?: ParticleNetwork.getBiconomyService()
                            .rpcGetFeeQuotes(signer.eoaAddress(), transactions)
                            .result
                            .verifyingPaymasterGasless

                // No gasless quote from either source fails with code 500 before the signer is
                // asked.
                if (r == null) {
                    withContext(Dispatchers.Main) {
                        callback.failure(ErrorInfo("Not support Gasless Mode", 500))
                    }
                    return
                }
                val userOp = r.userOp
                val userOpHash = r.userOpHash

                withContext(Dispatchers.Main) {
                    signer.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                        override fun success(output: SignOutput) {
                            CoroutineScope(Dispatchers.IO).launch {
                                signAndSendUserOp(
                                    userOp,
                                    output,
                                    signer,
                                    callback
                                )
                            }
                        }

                        override fun failure(errMsg: ErrorInfo) {
                            callback.failure(errMsg)
                        }
                    })
                }

                return
            } else if (feeMode is FeeModeNative) {
                // Same selection as the gasless branch, but using the native-token entry of the
                // quote.
                val r =
                    feeMode.verifyingPaymasterNative
                        ?: ParticleNetwork.getBiconomyService()
                            .rpcGetFeeQuotes(signer.eoaAddress(), transactions)
                            .result
                            .verifyingPaymasterNative

                if (r == null) {
                    withContext(Dispatchers.Main) {
                        callback.failure(ErrorInfo("Not support Gasless Mode", 500))
                    }
                    return
                }

                val userOp = r.userOp
                val userOpHash = r.userOpHash

                withContext(Dispatchers.Main) {
                    signer.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                        override fun success(output: SignOutput) {
                            CoroutineScope(Dispatchers.IO).launch {
                                signAndSendUserOp(
                                    userOp,
                                    output,
                                    signer,
                                    callback
                                )
                            }
                        }

                        override fun failure(errMsg: ErrorInfo) {
                            callback.failure(errMsg)
                        }
                    })
                }
                return
            } else {
                withContext(Dispatchers.Main) {
                    callback.failure(ErrorInfo("Not support fee mode", 500))
                }
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                callback.failure(ErrorInfo(e.message ?: "", 500))
            }
        }
    }

    override suspend fun deployWalletContract(signer: MessageSigner, feeMode: FeeMode) {

    }

    /**
     * Delegates the batch lookup to SmartAccountUtils and returns its list unchanged.
     */
    override suspend fun getSmartAccounts(eoaAddress: List<String>): List<SmartAccountInfo> {
        return SmartAccountUtils.getSmartAccounts(eoaAddress)
    }

    override fun getSupportChainInfos(): List<ChainInfo> {
        // Returns the library's list of chains marked as supporting ERC-4337.
        return ChainInfo.supportedERC437Chains
    }

    override fun isSupportChainInfo(chainInfo: ChainInfo): Boolean {
        // Checks the given chain, not the current chain id, using the library's extension
        // function.
        return chainInfo.isSupportedERC4337()
    }
}
