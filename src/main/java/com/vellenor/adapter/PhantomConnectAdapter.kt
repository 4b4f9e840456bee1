/*
 * Adapts a Solana-only wallet to the IConnectAdapter contract by passing connect, disconnect,
 * message signing and transaction signing to PhantomConnectService and turning its success or
 * failure callbacks into the caller's ConnectCallback, SignCallback, SignAllCallback or
 * TransactionCallback. Each signing entry point first checks that ConnectManager.chainType is in
 * supportChains and that AccountDao holds a record for the address, so an address is accepted only
 * after it has been stored. String overloads decode Base58 transactions and delegate to the
 * ITransactionData overloads, so those checks live in one place. Signed results come back from the
 * service as Base58 and are re-encoded as Base64 for callers. EVM-only operations answer with
 * UnSupportMethod.
 */
package com.vellenor.adapter

import com.alvalix.common.AddETHChainCallback
import com.alvalix.common.AddEthereumChainParameter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.SwitchETHChainCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.activeConnectSuccess
import com.alvalix.common.activeSignSuccess
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.Base58Utils
import com.vellenor.adapter.model.AccountDao
import com.vellenor.adapter.service.ConnectOutput
import com.vellenor.adapter.service.DisConnectOutput
import com.vellenor.adapter.service.PhantomConnectService
import com.vellenor.adapter.service.PhantomServiceCallback
import com.vellenor.adapter.service.PhantomServiceError
import com.vellenor.adapter.service.SignAllTransactionsOutput
import com.vellenor.adapter.service.SignAndSendTransactionOutput
import com.vellenor.adapter.service.SignMessageOutput
import com.vellenor.adapter.service.SignTransactionOutput
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.core.SolanaTransaction
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.utils.TweetNaclFast
import org.p2p.solanaj.utils.crypto.Base64Utils

class PhantomConnectAdapter : IConnectAdapter {

    override val name: String = MobileWCWalletName.Phantom.name
    /**
     * Solana is the only entry, and readyState and every signing guard test the current chain
     * against this list.
     */
    override val supportChains: List<ChainType> = listOf(ChainType.Solana)
    /**
     * icon and url are copied into each Account this adapter builds, in connect and in accounts.
     */
    override val icon: String = "https://static.particle.network/wallet-icons/Phantom.png"
    override val url: String = "https://phantom.app"

    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        // config is not read; the service's publicKey becomes both the recorded active connection
        // and the Account address.
        PhantomConnectService.connect(object : PhantomServiceCallback<ConnectOutput> {
            override fun success(output: ConnectOutput) {
                // The key is recorded through activeConnectSuccess before the caller's onConnected
                // runs.
                activeConnectSuccess(output.publicKey)
                val account = Account(
                    output.publicKey,
                    name,
                    url,
                    null,
                    listOf(icon)
                )
                callback.onConnected(account)
            }

            override fun failure(error: PhantomServiceError) {
                // Service errors keep their code and message as ConnectError.Custom, the same
                // mapping each service callback below uses.
                callback.onError(ConnectError.Custom(error.code, error.message))
            }
        })
    }

    override val readyState: WalletReadyState
        get() {
        // There are three outcomes. No chain or a non-Solana chain gives Unsupported, and
        // otherwise the package check decides between Installed and NotDetected, so a null
        // chainType ends in Unsupported.
        val chainType = ConnectManager.chainType
        return when (chainType != null && supportChains.contains(chainType)) {
            true -> {
                val isInstalled =
                    AppUtils.isAppInstalled(ConnectManager.context, "app.phantom")
                // This inner return leaves the getter directly instead of yielding a value to the
                // outer when.
                return when (isInstalled) {
                    true -> WalletReadyState.Installed
                    false -> WalletReadyState.NotDetected
                }
            }
            false -> {
                WalletReadyState.Unsupported
            }
        }
    }

    override fun connected(publicAddress: String): Boolean {
        // Connected means only that AccountDao has a stored record for the address; no live
        // session is checked.
        return AccountDao.getAccount(publicAddress) != null
    }

    override fun verify(
        publicAddress: String,
        signedMessage: String,
        originalMessage: String
    ): Boolean {
        // Unknown addresses fail without the signature being looked at.
        val accountDao = AccountDao.getAccount(publicAddress) ?: return false
        // The stored address's Base58 bytes serve as the Ed25519 public key, and an empty secret
        // key is enough because only detached_verify is called.
        val account = TweetNaclFast.Signature(
            Base58Utils.decode(accountDao.address),
            ByteArray(0)
        )
        // signedMessage is unwrapped in the reverse order of signMessage's output: first Base64 to
        // a Base58 string, then Base58 to raw signature bytes.
        val signedMessageBytes =
            Base58Utils.decode(Base64Utils.decodeToString(signedMessage))
        // Kotlin's toByteArray uses UTF-8, so originalMessage must be the same text that was
        // signed, byte for byte.
        return account.detached_verify(originalMessage.toByteArray(), signedMessageBytes)
    }

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        PhantomConnectService.disconnect(publicAddress, object :
            PhantomServiceCallback<DisConnectOutput> {
            override fun success(output: DisConnectOutput) {
                callback.onDisconnected()
            }

            override fun failure(error: PhantomServiceError) {
                callback.onError(ConnectError.Custom(error.code, error.message))
            }
        })
    }

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        // Signs the message's Base58 form through signMessage, so the chain and account guards and
        // the Base64 result format all apply to login.
        signMessage(
            publicAddress,
            message.toBase58(), callback
        )
    }

    override val accounts: List<Account>
        get() {
        // The list is rebuilt from AccountDao on each read, and the result is empty when nothing
        // is stored.
        val accounts = AccountDao.getAdapterAccount()
        val tarAccounts = mutableListOf<Account>()
        accounts.forEach {
            val tar = Account(
                it.publicAddress,
                name,
                url,
                null,
                listOf(icon)
            )
            tarAccounts.add(tar)
        }
        return tarAccounts
    }

    override fun addEthereumChain(
        publicAddress: String,
        addEthereumChainParameter: AddEthereumChainParameter,
        callback: AddETHChainCallback
    ) {
        // Unsupported EVM operations report through the callback rather than throwing.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun switchEthereumChain(publicAddress: String, chainId: Long, callback: SwitchETHChainCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signMessage(publicAddress: String, message: String, callback: SignCallback) {
        val chainType = ConnectManager.chainType
        // A null chainType also lands here, because a List<ChainType> never contains null.
        if (!supportChains.contains(chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        // The chain is checked before authorization, so an unknown address on the wrong chain gets
        // UnSupportChain.
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        PhantomConnectService.signMessage(publicAddress, message, object :
            PhantomServiceCallback<SignMessageOutput> {
            override fun success(output: SignMessageOutput) {
                // The service's Base58 signature string is wrapped in Base64, the form verify
                // expects to receive.
                val sign = Base64Utils.encodeFromString(output.signature)
                activeSignSuccess(publicAddress)
                callback.onSigned(sign)
            }

            override fun failure(error: PhantomServiceError) {
                callback.onError(ConnectError.Custom(error.code, error.message))
            }
        })
    }

    override fun signTransaction(publicAddress: String, transaction: String, callback: SignCallback) {
        // The string is a Base58 serialized transaction; it is parsed and handed to the
        // ITransactionData overload so the guards run once.
        val transaction = Transaction.from(Base58Utils.decode(transaction))
        signTransaction(publicAddress, transaction, callback)
    }

    override fun signTransaction(publicAddress: String, transaction: ITransactionData, callback: SignCallback) {
        val chainType = ConnectManager.chainType
        if (!supportChains.contains(chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        // Only SolanaTransaction can be sent on; any other ITransactionData gives Params.
        if (transaction !is SolanaTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        PhantomConnectService.signTransaction(
            publicAddress,
            transaction.encode(),
            object : PhantomServiceCallback<SignTransactionOutput> {
                override fun success(output: SignTransactionOutput) {
                    activeSignSuccess(publicAddress)
                    // The service returns the signed transaction in Base58, and its bytes are
                    // passed to the caller as Base64.
                    callback.onSigned(
                        Base64Utils.encode(
                            Base58Utils.decode(output.transaction)
                        )
                    )
                }

                override fun failure(error: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(error.code, error.message))
                }
            })
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback
    ) {
        // Each string is decoded on its own, and the list keeps the caller's order.
        val txs = transactions.map {
            Transaction.from(Base58Utils.decode(it))
        }
        signAllTransactions(publicAddress, txs, callback)
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback
    ) {
        val chainType = ConnectManager.chainType
        if (!supportChains.contains(chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        // An empty batch is rejected with Params before any element is inspected.
        if (transactions.isEmpty()) {
            callback.onError(ConnectError.Params())
            return
        }
        // A single non-Solana element rejects the whole batch, so nothing reaches the service.
        if (transactions.any { it !is SolanaTransaction }) {
            callback.onError(ConnectError.Params())
            return
        }
        val txs = transactions.map {
            it.encode()
        }
        PhantomConnectService.signAllTransaction(publicAddress, txs, object :
            PhantomServiceCallback<SignAllTransactionsOutput> {
            override fun success(output: SignAllTransactionsOutput) {
                activeSignSuccess(publicAddress)
                // Results are converted element by element, keeping the order of
                // output.transactions.
                callback.onSigned(output.transactions.map {
                    Base64Utils.encode(Base58Utils.decode(it))
                })
            }

            override fun failure(error: PhantomServiceError) {
                callback.onError(ConnectError.Custom(error.code, error.message))
            }
        })
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback
    ) {
        // Parses the Base58 transaction and delegates to the overload that holds the guards.
        val transaction = Transaction.from(Base58Utils.decode(transaction))
        signAndSendTransaction(publicAddress, transaction, callback)
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback
    ) {
        throw UnsupportedOperationException("Not supported")
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback
    ) {
        val chainType = ConnectManager.chainType
        if (!supportChains.contains(chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        if (transaction !is SolanaTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        PhantomConnectService.signAndSendTransaction(
            publicAddress,
            transaction.encode(),
            object : PhantomServiceCallback<SignAndSendTransactionOutput> {
                override fun success(output: SignAndSendTransactionOutput) {
                    activeSignSuccess(publicAddress)
                    // On success the callback receives the transaction signature, converted from
                    // Base58 to Base64, rather than the signed transaction.
                    callback.onTransaction(
                        Base64Utils.encode(
                            Base58Utils.decode(output.signature)
                        )
                    )
                }

                override fun failure(error: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(error.code, error.message))
                }
            })
    }

    override fun request(
        publicAddress: String,
        method: String,
        args: List<Any?>,
        callback: RequestCallback
    ) {
        // Generic method requests are not handled by this adapter.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun addEthereumChain(
        publicAddress: String,
        chainInfo: ChainInfo,
        callback: AddETHChainCallback
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }
}
