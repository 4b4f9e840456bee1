/*
 * Bridges an AuthCore login session to the IConnectAdapter and IParticleConnectAdapter interfaces.
 * It connects with a JWT, lists accounts for the current chain type, signs messages, typed data
 * and transactions, sends EVM transactions, switches chains, verifies signatures and forwards
 * JSON-RPC calls. Most signing methods follow one pattern: branch on ParticleNetwork.isEvmChain(),
 * wrap the caller's callback in an AuthCoreSignCallback that maps ErrorInfo to
 * ConnectError.Custom, store that wrapper and the payload on the shared SignCallbacks object, then
 * call SignCallbacks.sign with a SignedType. SignCallbacks holds one set of fields, so the payload
 * and callback must be assigned before sign, and each call replaces what an earlier call left
 * there. Connect, switchChain, fee-mode sending and request do their work on Dispatchers.IO, and
 * connect and switchChain post their results back to the main looper.
 */
package auth.core.adapter

import com.alvalix.common.AddETHChainCallback
import com.alvalix.common.AddEthereumChainParameter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.IParticleConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.SwitchETHChainCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AddressUtils
import com.alvalix.common.utils.ConnectScope
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.HexUtils
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import com.walletconnect.AuthCore
import com.walletconnect.EVMWallet
import com.walletconnect.RpcApi2
import com.walletconnect.SessionStore
import com.walletconnect.SignCallbacks
import com.walletconnect.WalletManager
import com.walletconnect.connect
import com.walletconnect.sendTransactionCoroutine
import com.zendetor.mpc.data.ServerException
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.utils.TweetNaclFast
import org.p2p.solanaj.utils.crypto.Base64Utils
import java.security.SignatureException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AuthCoreAdapter implements the IConnectAdapter interface
 * It provides wallet connection methods, sign and transaction methods, etc.
 *
 */
class AuthCoreAdapter : IConnectAdapter, IParticleConnectAdapter {

    override val name: String = MobileWCWalletName.AuthCore.name

    override val icon: String = "https://static.wallet.example/wallet-icons/icon.png"

    override val url: String = "https://wallet.example"

    /**
     * request compares ConnectManager.chainType against this list and rejects any chain type other
     * than these two with UnSupportChain.
     */
    override val supportChains: List<ChainType> = listOf(
        ChainType.EVM, ChainType.Solana
    )

    override val readyState: WalletReadyState = WalletReadyState.Loadable

    /**
     * Only an AuthCoreConnectConfig is accepted; any other config type, or null, fails at once
     * with ConnectError.Params. The JWT login then runs on Dispatchers.IO and reports through
     * loginCallback.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        if (config !is AuthCoreConnectConfig) {
            callback.onError(ConnectError.Params())
            return
        }

        val jwt = config.jwt
        val loginCallback = object : AuthCoreServiceCallback<UserInfo> {

            // The UserInfo passed in is not used; wallets are read again from
            // AuthCore.getCurrentUserInfo(), and the !! throws if AuthCore holds no current user
            // at that moment.
            override fun success(output: UserInfo) {
                // multiple public addresses, find the public address based on the current chain type
                val userInfo = AuthCore.getCurrentUserInfo()!!
                // Takes the first wallet whose chainName equals ConnectManager.chainType.value.
                // For a user with one EVM and one Solana wallet while chainType is EVM, only the
                // EVM address is reported, and onConnected fires once.
                for (wallet in userInfo.wallets) {
                    if (wallet.chainName == ConnectManager.chainType.value) {
                        callback.onConnected(
                            Account(
                                wallet.publicAddress,
                                name,
                                url,
                                null,
                                listOf(icon)
                            )
                        )
                        return
                    }
                }
                // Reached only when no wallet matches the current chain type; the exception leaves
                // success directly and callback.onError is not called.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        // Anything thrown while AuthCore.connect runs lands in this handler, which hops to the
        // main thread and reports it through loginCallback.failure, so the caller sees a
        // ConnectError.Custom.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            Handler(Looper.getMainLooper()).post {
                // A ServerException keeps its own message and code; any other throwable becomes
                // code 10000 with its message, or an empty message when it has none.
                loginCallback.failure(if (e is ServerException) ErrorInfo(e.message, e.code) else ErrorInfo(e.message ?: "", 10000))
            }
        }).launch {
            AuthCore.connect(jwt, loginCallback)
        }
    }

    override fun connected(publicAddress: String): Boolean {
        // publicAddress is ignored; the result for any address depends only on SessionStore.loadUserData() being
        // non-null.
        return SessionStore.loadUserData() != null
    }

    /**
     * Batch signing for non-EVM chains: the whole array goes to SignCallbacks.transactions, and
     * the signatures come back together in SignAllOutput.signatures.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback
    ) {
        if (ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        val transactionList = transactions.asList()
        val signCallback = object : AuthCoreSignCallback<SignAllOutput> {
            override fun success(output: SignAllOutput) {
                callback.onSigned(output.signatures)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isSolanaChain
        // The unchecked cast lets this typed wrapper sit in the SignCallbacks.callback slot, which
        // is typed for Any; it replaces any callback an earlier request stored there.
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        SignCallbacks.transactions = transactionList
        // The message argument is empty because the payload travels in SignCallbacks.transactions,
        // so sign must run after both assignments above.
        SignCallbacks.sign("", SignedType.SignAllTransactions)
    }

    /**
     * On EVM the string is hex-encoded transaction JSON; on other chains it is passed through
     * unchanged as the serialized transaction to sign and send.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback
    ) {
        if (ParticleNetwork.isEvmChain()) {
            // Strips the prefix with HexUtils.removePrefix, decodes the hex to bytes and reads
            // them as text. For example, "0x7b7d" becomes the bytes 0x7b 0x7d, which read as "{}",
            // and that JSON is parsed into a transaction object.
            val evm = String(HexUtils.decode(HexUtils.removePrefix(transaction)))
            signAndSendTransaction(
                publicAddress,
                EVMTransactionUtil.createTransactionWithJson(evm),
                callback
            )
            return
        }

        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onTransaction(output.signature)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isSolanaChain
        // The serialized transaction has to be stored before sign runs, because sign receives only
        // an empty message on this path.
        SignCallbacks.serializedTransaction = transaction
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        SignCallbacks.sign("", SignedType.SignSendTransaction)
    }

    /**
     * On EVM the message is encoded with EVMWallet.toSignableMessage and signed through
     * SignCallbacks.sign with SignedType.Message. On other chains the raw message goes to
     * SignCallbacks.signMessage, which takes its callback as an argument instead of through the
     * shared slot.
     */
    override fun signMessage(publicAddress: String, message: String, callback: SignCallback) {
        if (ParticleNetwork.isEvmChain()) {
            val signCallback = object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    // A null signature makes the !! throw NullPointerException instead of reaching
                    // callback.onError.
                    callback.onSigned(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            }
            val encodedMessage = EVMWallet.toSignableMessage(message)
            SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
            SignCallbacks.sign(encodedMessage, SignedType.Message)
            return
        }

        SignCallbacks.signMessage(message, object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        })
    }

    /**
     * On EVM this differs from signMessage only in SignedType.MessageUnique. On other chains both
     * methods make the same SignCallbacks.signMessage call.
     */
    override fun signMessageUnique(
        publicAddress: String,
        message: String,
        callback: SignCallback
    ) {
        if (ParticleNetwork.isEvmChain()) {
            val signCallback = object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.onSigned(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            }
            val encodedMessage = EVMWallet.toSignableMessage(message)
            SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
            SignCallbacks.sign(encodedMessage, SignedType.MessageUnique)
            return
        }
        SignCallbacks.signMessage(message, object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        })
    }


    /**
     * Signs without sending and accepts only non-EVM chains. The payload is handed over as in the
     * String signAndSendTransaction, but with SignedType.SignTransaction.
     */
    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback) {
        if (ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isSolanaChain
        SignCallbacks.serializedTransaction = transaction
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        SignCallbacks.sign("", SignedType.SignTransaction)
    }

    /**
     * Accepted only on EVM chains; data is passed to sign unchanged as the message, tagged
     * TypedData.
     */
    override fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isEvmChain
        // With no stored session, require throws IllegalArgumentException to the caller, and the
        // callback is never invoked.
        require(SessionStore.loadUserData() != null) { "wallet not connected" }
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        SignCallbacks.sign(data, SignedType.TypedData)
    }

    /**
     * Same flow as signTypedData, differing only in SignedType.TypedDataUnique.
     */
    override fun signTypedDataUnique(
        publicAddress: String,
        data: String,
        callback: SignCallback
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isEvmChain
        require(SessionStore.loadUserData() != null) { "wallet not connected" }
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        SignCallbacks.sign(data, SignedType.TypedDataUnique)
    }

    /**
     * Changes the active chain and creates a wallet of the new chain's type when needed. The
     * outcome is reported on the main thread as a bare success or failure, with no error detail.
     */
    override fun switchChain(chain: ChainInfo, callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            Handler(Looper.getMainLooper()).post { callback.failure() }
        }).launch {
            // The wallet of the new chain's type is created when the user has none yet.
            ParticleNetwork.setChainInfo(chain)
            // setChainInfo has already run, so when no session is stored, the exception reaches
            // the handler above: the caller gets failure while the new chain stays selected.
            val userData = requireNotNull(SessionStore.loadUserData()) { "wallet not connected" }
            WalletManager.createWallet(userData)
            Handler(Looper.getMainLooper()).post { callback.success() }
        }
    }

    /**
     * An EVM-format address is checked with Web3jSignatureVerifier. Any other address is treated
     * as a Base58 Ed25519 public key, with the signature in Base64.
     */
    @Throws(SignatureException::class)
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        return if (AddressUtils.isEVMAddress(publicAddress)) {
            Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
        } else {
            val publicKey = Base58Utils.decode(publicAddress)
            val signatureBytes = Base64Utils.decode(signedMessage)
            // An empty secret key suffices because Ed25519 verification needs only the public key;
            // toByteArray encodes the original message as UTF-8.
            TweetNaclFast.Signature(publicKey, byteArrayOf()).detached_verify(
                originalMessage.toByteArray(), signatureBytes)
        }
    }

    /**
     * Always rejects with UnSupportMethod; changing the chain is offered only through switchChain.
     */
    override fun switchEthereumChain(
        publicAddress: String,
        chainId: Long,
        callback: SwitchETHChainCallback
    ) {
        callback.onError(ConnectError.UnSupportMethod())
        return
    }

    /**
     * EVM-only path that hands the raw transaction string and the FeeMode to
     * sendTransactionCoroutine, together with AuthCore.lock.
     */
    override fun signAndSendTransaction(
        publicAddress: String, transaction: String,
        feeMode: FeeMode, callback: TransactionCallback
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onTransaction(output.signature)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isEvmChain
        // When a Biconomy service is set and its mode is on, the current chain must support
        // ERC-4337. Otherwise a RuntimeException is thrown synchronously, before any coroutine
        // starts and without calling the callback.
        if (ParticleNetwork.iBiconomyService != null && ParticleNetwork.getBiconomyService().isBiconomyModeEnable()
            && !ParticleNetwork.chainInfo.isSupportedERC4337()
        ) {
            throw RuntimeException("BiconomyService is enable, but current chain is not supported")
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The outcome reaches the caller only through signCallback, as onTransaction or
            // onError.
            sendTransactionCoroutine(AuthCore.lock, transaction, feeMode, signCallback)
        }
    }

    /**
     * Accepts only EVM transaction objects; on other chains it reports a Custom error with code
     * 10000.
     */
    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(
                ConnectError.Custom(
                    10000, "This method is only supported on EVM chain, use transaction Base58 string instead."
                )
            )
            return
        }

        // Any ITransactionData that is not an EVMTransaction throws ClassCastException here,
        // before the callback is used.
        val evmTransaction = transaction as EVMTransaction
        val signCallback = object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onTransaction(output.signature)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        }
        ParticleNetwork.chainInfo.isEvmChain
        require(SessionStore.loadUserData() != null) { "wallet not connected" }
        // A stored session without an EVM wallet address also fails here with
        // IllegalArgumentException.
        requireNotNull(SessionStore.loadUserData()?.evmWallet?.publicAddress) { "wallet not connected" }
        // The sign screen reads the transaction itself from SignCallbacks.evmTransaction.
        SignCallbacks.evmTransaction = evmTransaction
        SignCallbacks.callback = signCallback as AuthCoreSignCallback<Any>
        // The same transaction is also serialized to JSON with Gson and passed as the sign
        // message.
        SignCallbacks.sign(GsonUtils.getGson().toJson(evmTransaction), SignedType.SignSendTransaction)
    }

    /**
     * Both addEthereumChain overloads always reject with UnSupportMethod.
     */
    override fun addEthereumChain(
        publicAddress: String, addEthereumChainParameter: AddEthereumChainParameter,
        callback: AddETHChainCallback
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun addEthereumChain(publicAddress: String, chainInfo: ChainInfo, callback: AddETHChainCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        // The caller always gets onDisconnected, even when AuthCore.disconnect reports failure, so disconnect
        // never surfaces an error.
        AuthCore.disconnect(object : ResultCallback {
            override fun success() {
                callback.onDisconnected()
            }

            override fun failure() {
                callback.onDisconnected()
            }
        })
    }

    /**
     * Recomputed on every read from AuthCore's current user, and empty when there is none. Unlike
     * connect, every wallet matching the current chain type becomes an Account, so the list can
     * hold zero, one or several entries.
     */
    override val accounts: List<Account> get() {
        // multiple public addresses, find the public address based on the current chain type
        val userInfo = AuthCore.getCurrentUserInfo()
        if (userInfo != null) {
            val wallets = userInfo.wallets.filter { it.chainName == ConnectManager.chainType.value }
            return wallets.map { wallet ->
                Account(
                    wallet.publicAddress,
                    name,
                    url,
                    null,
                    listOf(icon)
                )
            }
        }
        return emptyList()
    }

    override fun getUserInfo(): UserInfo? {
        return AuthCore.getCurrentUserInfo()
    }

    /**
     * EIP-4361 login: the message is encoded by ConnectManager.chainType, as Base58 for Solana and
     * hex otherwise, and then signed through signMessage.
     */
    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        // signMessage branches on ParticleNetwork.isEvmChain(), while the encoding here follows
        // ConnectManager.chainType.
        this.signMessage(publicAddress, if (ConnectManager.chainType == ChainType.Solana) {
            message.toBase58()
        } else {
            message.toHex()
        }, callback)
    }

    /**
     * Opens AuthCore's security settings with the app context; this method does not invoke
     * callback.
     */
    override fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>) {
        AuthCore.openSecuritySettings(ParticleNetwork.context)
    }

    /**
     * Forwards a raw JSON-RPC call for the current chain and hands back the result as JSON text.
     */
    override fun request(
        publicAddress: String, method: String, params: List<Any?>, callback: RequestCallback
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }

        // The handler calls callback.onError with code 10000 from the coroutine's context; it is
        // not posted to the main looper.
        val asyncExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            callback.onError(ConnectError.Custom(10000, throwable.message ?: ""))
        }

        // null entries are sent as JSON nulls
        @Suppress("UNCHECKED_CAST")
        val rpcParams = params as List<Any>
        ConnectScope.launch(Dispatchers.IO + asyncExceptionHandler) {
            // Both branches build the same JsonRpcRequest and send it through RpcApi2.request.
            val response: JsonRpcResponse<JsonElement> = if (ParticleNetwork.isEvmChain()) {
                RpcApi2.request(
                    JsonRpcRequest(method, rpcParams)
                )
            } else {
                val request = JsonRpcRequest(method, rpcParams)
                ParticleNetwork.chainInfo.isSolanaChain
                RpcApi2.request(request)
            }
            // A null result throws NullPointerException and any other type throws
            // ClassCastException. Either one goes to the handler above, which reports it through
            // callback.
            val result = response.result!! as JsonElement
            // toString yields JSON text, so a string result such as 0x1 arrives with its quotes as
            // "0x1", and an object arrives as its JSON form.
            callback.onRequestCallback(result.toString())
        }
    }

    /**
     * Batch signing of transaction objects is rejected on every chain; only the String-array
     * overload above signs batches.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Signing a transaction object is rejected on every chain; only the String overload signs.
     */
    override fun signTransaction(publicAddress: String, transaction: ITransactionData, callback: SignCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }
}
