/*
 * Serves EVM wallets whose private keys were imported from a key or a mnemonic and stored through
 * AccountStorage. Connecting, adding chains, switching chains and batch signing are refused with
 * UnSupportMethod. Each signing call first looks up the stored key for the address and fails with
 * Unauthorized when there is none. Message signing runs on the caller's thread. Transaction
 * signing, sending and raw requests run on the IO dispatcher through an RpcRepository for the
 * current chain, and their callbacks come back on Main. Transactions are decoded by
 * EVMTransactionUtil and signed by sign() as either EIP-1559 or legacy; a missing nonce is fetched
 * from the node.
 */
package com.solvetra.adapter

import com.alvalix.common.AddETHChainCallback
import com.alvalix.common.AddEthereumChainParameter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.ILocalAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.SwitchETHChainCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletImportedException
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AddressUtils
import com.alvalix.common.utils.ConnectScope
import com.ixririo.adapter.utils.AccountStorage
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWalletName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger

/**
 * EVM wallets imported from a private key or a mnemonic. The keys stay on the device
 * (AccountStorage); messages and transactions are signed here and sent to the current chain's RPC
 * node.
 */
class EVMConnectAdapter : IConnectAdapter, ILocalAdapter {
    override val name: String = MobileWCWalletName.EVMConnect.name
    override val url: String = ChainInfo.Ethereum.website
    override val icon: String = ChainInfo.Ethereum.icon
    /**
     * The state is the fixed value Loadable, whatever keys are stored.
     */
    override val readyState: WalletReadyState = WalletReadyState.Loadable
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)

    /** The stored EVM keys; Solana keys share the storage and are left out. */
    override val accounts: List<Account>
        get() = AccountStorage.loadAccounts().filter { AddressUtils.isEVMAddress(it.publicKey) }
            .map { account(it.publicKey) }

    /**
     * Every account carries this adapter's name, url and icon, so only the address differs between
     * entries.
     */
    private fun account(address: String) = Account(address, name, url, null, listOf(icon))

    /**
     * Answers null when no key is stored for the address; the callers turn that into Unauthorized.
     */
    private fun credentials(address: String): Credentials? =
        AccountStorage.getAccount(address)?.let { Credentials.create(it.privateKey) }

    /**
     * The trailing slashes are stripped and one is added back, so "node/rpc//" and "node/rpc" both
     * become "node/rpc/". A new repository is built per call from the current chain info, so a
     * chain change takes effect on the next call.
     */
    private fun rpc() = RpcRepository(ConnectManager.getChainInfo().rpcUrl.trimEnd('/') + "/")

    /** Wallets of this adapter come in through import, never through a connect. */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Both checks must pass: a stored non-EVM address and an unstored EVM address both answer
     * false.
     */
    override fun connected(publicAddress: String): Boolean =
        AddressUtils.isEVMAddress(publicAddress) && AccountStorage.hasAccount(publicAddress)

    /** Disconnecting deletes the stored key. */
    override fun disconnect(address: String, callback: DisconnectCallback) {
        // The key is deleted at once, and the wallet has to be imported again to sign.
        AccountStorage.removeAccount(address)
        callback.onDisconnected()
    }

    override fun login(address: String, message: Eip4361Message, callback: SignCallback) {
        signMessage(address, message.toHex(), callback)
    }

    /** personal_sign of the hex message; the signature is r, s and v as one hex string. */
    override fun signMessage(address: String, message: String, callback: SignCallback) {
        // hashPersonalMessage already gives the prefixed digest, so needToHash is false; passing
        // true would hash it a second time.
        val credentials = credentials(address) ?: return callback.onError(ConnectError.Unauthorized())
        val signature = Sign.signMessage(EthersUtils.hashPersonalMessage(message), credentials.ecKeyPair, false)
        callback.onSigned(EthersUtils.concatSig(signature))
    }

    /** The message is the hex of the UTF-8 typed-data JSON; its EIP-712 hash is signed. */
    override fun signTypedData(address: String, message: String, callback: SignCallback) {
        val credentials = credentials(address) ?: return callback.onError(ConnectError.Unauthorized())
        try {
            // A malformed hex string, invalid JSON or bad typed data throws inside the try and is
            // reported as ConnectError.System.
            val json = String(Numeric.hexStringToByteArray(message), Charsets.UTF_8)
            val hash = StructuredDataEncoder(json).hashStructuredData()
            callback.onSigned(EthersUtils.concatSig(Sign.signMessage(hash, credentials.ecKeyPair, false)))
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean =
        Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)

    override fun signAndSendTransaction(address: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback) {
        // feeMode has no effect here; the call goes to the three-argument overload.
        signAndSendTransaction(address, transaction, callback)
    }

    /** Signs the transaction (EVMTransaction.encode() form) and sends it raw; answers its hash. */
    override fun signAndSendTransaction(address: String, transaction: String, callback: TransactionCallback) {
        val credentials = credentials(address) ?: return callback.onError(ConnectError.Unauthorized())
        ConnectScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // sign() may itself call the node for a nonce, which is one reason the whole block
                // runs on IO.
                val raw = Numeric.toHexString(sign(credentials, EVMTransactionUtil.decodeTransaction(transaction)))
                val response = rpc().rpc("eth_sendRawTransaction", listOf(raw))
                // Throwing the JSON-RPC error inside runCatching sends it down the failure branch
                // with its code and message.
                response.error?.let { throw ConnectError.Custom(it.code.toInt(), it.message) }
                response.result
            }
            withContext(Dispatchers.Main) {
                result.fold({ callback.onTransaction(it) }, { callback.onError(it.toConnectError()) })
            }
        }
    }

    override fun signAndSendTransaction(address: String, transaction: ITransactionData, callback: TransactionCallback) {
        // The transaction is encoded to its string form and then follows the same path as the
        // string overload.
        signAndSendTransaction(address, transaction.encode(), callback)
    }

    override fun signAllTransactions(publicAddress: String, transactions: Array<String>, callback: SignAllCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAllTransactions(address: String, transactions: List<ITransactionData>, callback: SignAllCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /** Answers the signed raw transaction as hex, unsent. */
    override fun signTransaction(address: String, transaction: String, callback: SignCallback) {
        val credentials = credentials(address) ?: return callback.onError(ConnectError.Unauthorized())
        ConnectScope.launch(Dispatchers.IO) {
            // Only the signing is done here; nothing is sent, but a missing nonce is still fetched
            // from the node.
            val result = runCatching { Numeric.toHexString(sign(credentials, EVMTransactionUtil.decodeTransaction(transaction))) }
            withContext(Dispatchers.Main) {
                result.fold({ callback.onSigned(it) }, { callback.onError(it.toConnectError()) })
            }
        }
    }

    override fun signTransaction(address: String, transaction: ITransactionData, callback: SignCallback) {
        signTransaction(address, transaction.encode(), callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun request(address: String, method: String, params: List<Any?>, callback: RequestCallback) {
        ConnectScope.launch(Dispatchers.IO) {
            // The method and params go to the node unchanged, so any JSON-RPC method can be called
            // without a stored key.
            val result = runCatching { rpc().rpc(method, params as List<Any>) }
            withContext(Dispatchers.Main) {
                // A response error becomes Custom with the node's code; otherwise the result,
                // which may be null, is passed on.
                result.fold({ response ->
                    response.error?.let { callback.onError(ConnectError.Custom(it.code.toInt(), it.message)) }
                        ?: callback.onRequestCallback(response.result)
                }, { callback.onError(it.toConnectError()) })
            }
        }
    }

    override fun addEthereumChain(address: String, parameter: AddEthereumChainParameter, callback: AddETHChainCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun addEthereumChain(address: String, chain: ChainInfo, callback: AddETHChainCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun switchEthereumChain(address: String, chainId: Long, callback: SwitchETHChainCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Surrounding whitespace is trimmed before parsing, and no mnemonic is stored with the key.
     */
    override suspend fun importWalletFromPrivateKey(privateKey: String): Account =
        save(Credentials.create(privateKey.trim()).ecKeyPair, null)

    /** The first account of the usual Ethereum path, m/44'/60'/0'/0/0. */
    override suspend fun importWalletFromMnemonic(mnemonic: String): Account {
        // Normalises the spacing, so "  a   b\nc " becomes "a b c" and yields the same seed as
        // typed normally.
        val words = mnemonic.trim().split(Regex("\\s+")).joinToString(" ")
        require(MnemonicUtils.validateMnemonic(words)) { "invalid mnemonic" }
        // The seed uses an empty passphrase, so the same words always give the same key.
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(words, ""))
        val hardened = Bip32ECKeyPair.HARDENED_BIT
        // OR-ing in HARDENED_BIT hardens the first three indices (44', 60', 0'); the last two, 0
        // and 0, stay unhardened.
        val key = Bip32ECKeyPair.deriveKeyPair(master, intArrayOf(44 or hardened, 60 or hardened, hardened, 0, 0))
        return save(key, words)
    }

    override suspend fun exportWalletPrivateKey(address: String): String =
        AccountStorage.getAccount(address)?.privateKey ?: throw ConnectError.UnConnectedWallet()

    private fun save(keyPair: ECKeyPair, mnemonic: String?): Account {
        val address = Keys.toChecksumAddress(Keys.getAddress(keyPair))
        // A duplicate import is refused before anything is written.
        if (AccountStorage.hasAccount(address)) throw WalletImportedException()
        // Zero-padding to 64 hex digits keeps a key with leading zero bytes at its full 32-byte
        // form.
        AccountStorage.saveAccount(address, Numeric.toHexStringWithPrefixZeroPadded(keyPair.privateKey, 64), mnemonic)
        return account(address)
    }

    /** A missing nonce is the account's next one on the node. */
    private suspend fun sign(credentials: Credentials, tx: EVMTransaction): ByteArray = when (tx) {
        is EIP1559TransactionData -> TransactionEncoder.signMessage(
            RawTransaction.createTransaction(
                tx.chainId?.let { quantity(it).toLong() } ?: ConnectManager.chainId, nonce(tx.nonce, credentials.address), quantity(tx.gasLimit),
                tx.to, quantity(tx.value), tx.data, quantity(tx.maxPriorityFeePerGas), quantity(tx.maxFeePerGas)
            ), credentials
        )
        is LegacyTransactionData -> TransactionEncoder.signMessage(
            RawTransaction.createTransaction(
                nonce(tx.nonce, credentials.address), quantity(tx.gasPrice), quantity(tx.gasLimit), tx.to, quantity(tx.value), tx.data
            ), tx.chainId?.let { quantity(it).toLong() } ?: ConnectManager.chainId, credentials
        )
        else -> throw ConnectError.Params()
    }

    private suspend fun nonce(nonce: String?, from: String): BigInteger {
        if (!nonce.isNullOrEmpty()) return quantity(nonce)
        // "pending" counts transactions still in the node's pool, so back-to-back sends get
        // consecutive nonces.
        val response = rpc().rpc("eth_getTransactionCount", listOf(from, "pending"))
        response.error?.let { throw ConnectError.Custom(it.code.toInt(), it.message) }
        return quantity(response.result)
    }

    /** Hex ("0x...") or decimal; empty or missing is zero. */
    private fun quantity(value: String?): BigInteger = when {
        // A bare "0x" is treated like empty input, so the value is zero.
        value.isNullOrEmpty() || value == "0x" -> BigInteger.ZERO
        value.startsWith("0x") -> Numeric.toBigInt(value)
        else -> BigInteger(value)
    }

    /**
     * A ConnectError passes through unchanged; any other Exception is wrapped in System, and a
     * non-Exception Throwable is first wrapped in an Exception.
     */
    private fun Throwable.toConnectError(): ConnectError =
        this as? ConnectError ?: ConnectError.System(this as? Exception ?: Exception(this))
}
