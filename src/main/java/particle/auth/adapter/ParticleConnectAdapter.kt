/*
 * Adapts the ParticleNetwork auth calls to the IConnectAdapter interface, so a connect layer can
 * log in, sign and send over either EVM or Solana through one object. Every signing path first
 * runs checkWallet, which matches the address format to ConnectManager.chainType and confirms it
 * is the logged-in wallet. It then forwards to the matching ParticleNetwork call and maps that
 * WebServiceCallback onto the caller's callback, with service failures becoming
 * ConnectError.Custom carrying the service's code and message. Login state is not kept here:
 * connect, connected and accounts read ParticleNetwork.getUserInfo() on each call, so connect must
 * succeed before any signing call passes checkWallet.
 */
package particle.auth.adapter

import com.alvalix.common.AddETHChainCallback
import com.alvalix.common.AddEthereumChainParameter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.ErrorCallback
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
import com.ixririo.adapter.utils.RpcRepository
import com.alvalix.common.utils.AddressUtils
import com.alvalix.common.utils.ConnectScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WalletCreateOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.Base58Utils
import com.zendetor.network.ParticleNetworkAuth.createWallet
import com.zendetor.network.ParticleNetworkAuth.fastLogout
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.login
import com.zendetor.network.ParticleNetworkAuth.openAccountAndSecurity
import com.zendetor.network.ParticleNetworkAuth.signAllTransactions
import com.zendetor.network.ParticleNetworkAuth.signAndSendTransaction
import com.zendetor.network.ParticleNetworkAuth.signMessage
import com.zendetor.network.ParticleNetworkAuth.signMessageUnique
import com.zendetor.network.ParticleNetworkAuth.signTransaction
import com.zendetor.network.ParticleNetworkAuth.signTypedData
import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.zendetor.network.SignTypedDataVersion

import java.security.SignatureException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import network.particle.chains.ChainInfo

import org.json.JSONArray
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.utils.TweetNaclFast
import org.p2p.solanaj.utils.crypto.Base64Utils

class ParticleConnectAdapter : IConnectAdapter, IParticleConnectAdapter {
    /**
     * name, url and icon are copied into every Account this adapter builds, with icon wrapped in a
     * one-item list.
     */
    override val name: String = "Particle"
    override val icon: String = "https://static.particle.network/wallet-icons/Particle.png"
    override val url: String = "https://particle.network"

    /**
     * request rejects any chain type outside this list, and the other methods branch on which of
     * the two ConnectManager.chainType currently holds.
     */
    override val supportChains: List<ChainType> = listOf(ChainType.EVM, ChainType.Solana)

    override val readyState: WalletReadyState = WalletReadyState.Loadable

    /**
     * The endpoint is picked once, when the adapter is constructed, from the chain type in effect
     * at that moment. A later change of ConnectManager.chainType does not change which endpoint
     * request talks to.
     */
    private val rpcRepository = (if (ConnectManager.chainType == ChainType.Solana) {
        RpcRepository("https://rpc.particle.network/solana/")
    } else {
        RpcRepository("https://rpc.particle.network/evm-chain/")
    })

    /**
     * Picks the scheme from the shape of the address. An EVM address is checked by
     * Web3jSignatureVerifier, which may throw SignatureException. Any other address is taken as a
     * Base58 Ed25519 public key, with the signature given as Base64 and the message as its UTF-8
     * bytes, and is checked with a detached verify.
     */
    @Throws(SignatureException::class)
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        if (AddressUtils.isEVMAddress(publicAddress)) {
            return Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
        }
        // solana verify
        val verifyKey = TweetNaclFast.Signature(Base58Utils.decode(publicAddress), byteArrayOf())
        val sign = Base64Utils.decode(signedMessage)
        val targetDigest = originalMessage.toByteArray(charset = Charsets.UTF_8)
        return verifyKey.detached_verify(targetDigest, sign)
    }

    /**
     * Reports at most one error and returns false, so each caller can simply return and its
     * callback gets exactly one onError. The address format is tested before login state, so an
     * address of the wrong chain reports UnSupportWallet even when nobody is logged in.
     */
    private fun checkWallet(publicAddress: String, callback: ErrorCallback) : Boolean {
        if (ConnectManager.chainType == ChainType.Solana) {
            if (!AddressUtils.isSolanaAddress(publicAddress)) {
                callback.onError(ConnectError.UnSupportWallet())
                return false
            }
        } else {
            if (!AddressUtils.isEVMAddress(publicAddress)) {
                callback.onError(ConnectError.UnSupportWallet())
                return false
            }
        }
        // Format is fine but the address is not the logged-in wallet for the current chain, or no
        // user is logged in.
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Disconnected())
            return false
        }
        return true
    }

    override fun addEthereumChain(
        publicAddress: String,
        addEthereumChainParameter: AddEthereumChainParameter,
        callback: AddETHChainCallback
    ) {
        // Adding a chain is not offered by this adapter, so the caller always gets
        // UnSupportMethod.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun addEthereumChain(
        publicAddress: String,
        chainInfo: ChainInfo,
        callback: AddETHChainCallback
    ) {
        // Same refusal for the ChainInfo overload.
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Has three outcomes. A logged-in user with a wallet for the current chain is reported at
     * once. A logged-in user without one gets a wallet created first. With no user, a login flow
     * runs and the new user's wallet is reported.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        ParticleNetwork.getUserInfo()?.let { userInfo ->
            val wallet = userInfo.getWallet(ConnectManager.chainType)
            if (wallet != null) {
                callback.onConnected(
                    Account(
                    wallet.publicAddress,
                    name,
                    url,
                    null,
                    listOf(icon)
                )
                )
            } else {
                // The chain for the new wallet is ChainInfo.Ethereum for EVM and ChainInfo.Solana
                // for every other chain type.
                ParticleNetwork.createWallet(if (ConnectManager.chainType == ChainType.EVM) ChainInfo.Ethereum else ChainInfo.Solana,
                    object : WebServiceCallback<WalletCreateOutput> {
                        override fun failure(errMsg: ErrorInfo) {
                            callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                        }

                        override fun success(output: WalletCreateOutput) {
                            // The account is read back through getUserInfo() rather than taken
                            // from output; the !! operators throw NullPointerException if either
                            // lookup comes back null.
                            val userInfo = ParticleNetwork.getUserInfo()!!
                            val walletInfo = userInfo.getWallet(ConnectManager.chainType)!!
                            callback.onConnected(
                                Account(
                                walletInfo.publicAddress,
                                name,
                                url,
                                null,
                                listOf(icon)
                            )
                            )
                        }
                    })
            }
        } ?: let {
            // A config of any other ConnectConfig type is ignored, and a default
            // ParticleConnectConfig supplies the login options.
            val particleConnectConfig = if (config is ParticleConnectConfig) config else ParticleConnectConfig()
            ParticleNetwork.login(particleConnectConfig.loginType,
                particleConnectConfig.phoneOrEmailAccount,
                particleConnectConfig.supportAuthTypeValues, particleConnectConfig.prompt,
                object : WebServiceCallback<UserInfo> {
                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                    override fun success(output: UserInfo) {
                        // As after wallet creation, the wallet is looked up again for the current
                        // chain, and the !! operators throw if the login left none.
                        val userInfo = ParticleNetwork.getUserInfo()!!
                        val wallet = userInfo.getWallet(ConnectManager.chainType)!!
                        callback.onConnected(
                            Account(
                            wallet.publicAddress,
                            name,
                            url,
                            null,
                            listOf(icon)
                        )
                        )
                    }
                }
            )
        }
    }

    /**
     * Compares without regard to case, so a stored "0xAbC1" matches a passed "0xabc1" and returns
     * true. A missing user, missing wallet or empty stored address always gives false, whatever
     * publicAddress is.
     */
    override fun connected(publicAddress: String): Boolean {
        val userInfo = ParticleNetwork.getUserInfo()
        val wallet = userInfo?.getWallet(ConnectManager.chainType)?.publicAddress
        return !wallet.isNullOrEmpty() && wallet.equals(publicAddress, true)
    }

    /**
     * publicAddress is not used. When no one is logged in, the call succeeds at once with no
     * service call; otherwise fastLogout decides between success and error.
     */
    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        if (!ParticleNetwork.isLogin()) {
            callback.onDisconnected()
            return
        }
        ParticleNetwork.fastLogout(object : WebServiceCallback<WebOutput> {
            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

            override fun success(output: WebOutput) {
                callback.onDisconnected()
            }
        })
    }

    /**
     * Recomputed on every read. It is empty when nobody is logged in, and otherwise lists only the
     * wallets whose chainName equals the current chain type's value.
     */
    override val accounts: List<Account>
        get() {
        ParticleNetwork.getUserInfo()?.let {
            return it.wallets.filter {
                it.chainName == ConnectManager.chainType.value
            }.map {
                Account(it.publicAddress, name, url, null, listOf(icon))
            }
        }
        return emptyList()
    }

    override fun getUserInfo(): UserInfo? {
        return ParticleNetwork.getUserInfo()
    }

    /**
     * Encodes the sign-in message as Base58 for Solana and as hex otherwise, then goes through
     * signMessage, so the same wallet checks and signature result apply.
     */
    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        val text = if (ConnectManager.chainType == ChainType.Solana) {
            message.toBase58()
        } else {
            message.toHex()
        }
        signMessage(publicAddress, text, callback)
    }

    /**
     * Passed straight through to ParticleNetwork, with no wallet or chain checks.
     */
    override fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>) {
        ParticleNetwork.openAccountAndSecurity(callback)
    }

    /**
     * Sends a raw JSON-RPC call through rpcRepository. publicAddress is not used and checkWallet
     * is not run.
     */
    override fun request(
        publicAddress: String,
        method: String,
        list: List<Any?>,
        callback: RequestCallback,
    ) {
        // Because supportChains holds both EVM and Solana, only some other chain type reaches
        // UnSupportChain.
        if (supportChains.contains(ConnectManager.chainType)) {
            try {
                // The RPC runs on the IO dispatcher, and every callback is switched back to Main,
                // so callers always hear back on the main thread.
                ConnectScope.launch(Dispatchers.IO) {
                    val rpcResponse = try {
                        rpcRepository.rpc(method = method, params = list)
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { callback.onError(ConnectError.System(e)) }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        if (rpcResponse.error != null) {
                            // An RPC-level error keeps its message, and its code is narrowed with
                            // toInt to fit ConnectError.Custom.
                            callback.onError(ConnectError.Custom(rpcResponse.error.code.toInt(), rpcResponse.error.message))
                        } else {
                            callback.onRequestCallback(rpcResponse.result)
                        }
                    }
                }
            } catch (e: Exception) {
                callback.onError(ConnectError.System(e))
            }
        } else {
            callback.onError(ConnectError.UnSupportChain())
        }
    }
    /**
     * Solana only. The checks run in order (wallet, then chain, then empty list), so an EVM caller
     * with a bad address gets the wallet error rather than UnSupportMethod. Each transaction is
     * encoded to its string form before being sent.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback
    ) {
        if (!checkWallet(publicAddress, callback)) return
        if (ConnectManager.chainType == ChainType.EVM) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        if (transactions.isEmpty()) {
            callback.onError(ConnectError.Params())
            return
        }
        ParticleNetwork.signAllTransactions(transactions.map { it.encode() },
            object : WebServiceCallback<SignOutput> {
                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

                override fun success(output: SignOutput) {
                    // The service returns the signatures as JSON array text. One entry is taken
                    // per input index, so for two transactions and the text ["s1","s2"] the
                    // callback receives ["s1", "s2"] in input order. The !! throws if no signature
                    // came back.
                    val signatures = output.signature!!
                    val jsonArray = JSONArray(signatures)
                    val sigs = arrayListOf<String>()
                    for (i in transactions.indices) {
                        sigs.add(jsonArray.opt(i).toString())
                    }
                    callback.onSigned(sigs)
                }
            }
        )
    }

    /**
     * Same flow and checks as the ITransactionData overload, for transactions that are already
     * encoded strings.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback
    ) {
        if (!checkWallet(publicAddress, callback)) return
        if (ConnectManager.chainType == ChainType.EVM) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        if (transactions.isEmpty()) {
            callback.onError(ConnectError.Params())
            return
        }
        ParticleNetwork.signAllTransactions(transactions.toList(),
            object : WebServiceCallback<SignOutput> {
                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

                override fun success(output: SignOutput) {
                    val signatures = output.signature!!
                    val jsonArray = JSONArray(signatures)
                    val sigs = arrayListOf<String>()
                    for (i in transactions.indices) {
                        sigs.add(jsonArray.opt(i).toString())
                    }
                    callback.onSigned(sigs)
                }
            }
        )
    }

    /**
     * Allowed on both chains. The signature is passed on as returned, with no null check, unlike
     * the sign-only methods.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback
    ) {
        if (!checkWallet(publicAddress, callback)) return
        ParticleNetwork.signAndSendTransaction(transaction,
            object : WebServiceCallback<SignOutput> {
                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

                override fun success(output: SignOutput) {
                    callback.onTransaction(output.signature)
                }
            })
    }

    /**
     * The same as the overload above, except that feeMode is handed to the service as the last
     * argument.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback
    ) {
        if (!checkWallet(publicAddress, callback)) return
        ParticleNetwork.signAndSendTransaction(transaction,
            object : WebServiceCallback<SignOutput> {
                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

                override fun success(output: SignOutput) {
                    callback.onTransaction(output.signature)
                }
            },
            feeMode
        )
    }

    /**
     * Encodes the transaction and delegates, so the wallet check runs in the string overload.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback
    ) {
        signAndSendTransaction(publicAddress, transaction.encode(), callback)
    }

    /**
     * The message string is forwarded unchanged, and the !! throws if the service reports success
     * without a signature.
     */
    override fun signMessage(publicAddress: String, message: String, callback: SignCallback) {
        if (!checkWallet(publicAddress, callback)) return
        ParticleNetwork.signMessage(message, object : WebServiceCallback<SignOutput> {
            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }
        }
        )
    }

    /**
     * Same checks and result handling as signMessage, using the service's unique signing call.
     */
    override fun signMessageUnique(publicAddress: String, message: String, callback: SignCallback) {
        if (!checkWallet(publicAddress, callback)) return
        ParticleNetwork.signMessageUnique(message, object : WebServiceCallback<SignOutput> {
            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }
        }
        )
    }

    /**
     * Solana only. EVM callers get UnSupportMethod after passing the wallet check.
     */
    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback) {
        if (!checkWallet(publicAddress, callback)) return
        if (ConnectManager.chainType == ChainType.EVM) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        ParticleNetwork.signTransaction(transaction,
            object : WebServiceCallback<SignOutput> {
                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

                override fun success(output: SignOutput) {
                    callback.onSigned(output.signature!!)
                }
            }
        )
    }

    /**
     * Encodes and delegates, so the chain and wallet checks come from the string overload.
     */
    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback
    ) {
        signTransaction(
            publicAddress,
            transaction.encode(),
            callback
        )
    }

    /**
     * EVM only. The data is signed as typed data version V4.
     */
    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback) {
        if (!checkWallet(publicAddress, callback)) return
        if (ConnectManager.chainType == ChainType.Solana) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        ParticleNetwork.signTypedData(data, SignTypedDataVersion.V4, object : WebServiceCallback<SignOutput> {
            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }
        }
        )
    }

    /**
     * Same as signTypedData but uses the V4Unique version.
     */
    override fun signTypedDataUnique(publicAddress: String, data: String, callback: SignCallback) {
        if (!checkWallet(publicAddress, callback)) return
        if (ConnectManager.chainType == ChainType.Solana) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }

        ParticleNetwork.signTypedData(data, SignTypedDataVersion.V4Unique, object : WebServiceCallback<SignOutput> {
            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }
        }
        )
    }

    /**
     * No wallet check. ParticleNetwork reports the outcome directly to the caller's
     * ResultCallback.
     */
    override fun switchChain(chain: ChainInfo, callback: ResultCallback) {
        ParticleNetwork.switchChain(chain, callback)
    }

    /**
     * Switching by raw chain id is never offered here; switchChain with a ChainInfo is the
     * supported route.
     */
    override fun switchEthereumChain(
        publicAddress: String,
        chainId: Long,
        callback: SwitchETHChainCallback
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }
}
