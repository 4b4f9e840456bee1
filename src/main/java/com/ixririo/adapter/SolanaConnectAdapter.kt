/*
 * Acts as a wallet that lives on the device. Keys enter by importing a Base58 private key or a
 * BIP-39 mnemonic, are saved in AccountStorage under their Base58 address, and are looked up again
 * by address on every signing call. Ed25519 signing through TweetNaclFast runs on the caller's
 * thread. Sending a transaction and generic RPC requests go to the current chain's node on
 * Dispatchers.IO and report back on Main. Calls that need a key answer Unauthorized when the
 * address has no stored one, and connect and EVM chain operations are refused.
 */
package com.ixririo.adapter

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
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletImportedException
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AddressUtils
import com.alvalix.common.utils.ConnectScope
import com.ixririo.adapter.utils.AccountStorage
import com.ixririo.adapter.utils.RpcRepository
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.Base58Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.utils.TweetNaclFast
import org.p2p.solanaj.utils.crypto.Base64Utils
import org.web3j.crypto.MnemonicUtils

/**
 * Solana wallets imported from a private key or a mnemonic. The keys stay on the device
 * (AccountStorage, Base58 of the 64-byte secret key); messages and transactions come in as Base58,
 * signatures and signed transactions go out as Base64, and transactions are sent to the current
 * chain's RPC node.
 */
class SolanaConnectAdapter : IConnectAdapter, ILocalAdapter {
    override val name: String = MobileWCWalletName.SolanaConnect.name
    override val url: String = ChainInfo.Solana.website
    override val icon: String = ChainInfo.Solana.icon
    override val readyState: WalletReadyState = WalletReadyState.Loadable
    override val supportChains: List<ChainType> = listOf(ChainType.Solana)

    /** The stored Solana keys; EVM keys share the storage and are left out. */
    override val accounts: List<Account>
        get() = AccountStorage.loadAccounts().filter { AddressUtils.isSolanaAddress(it.publicKey) }
            .map { account(it.publicKey) }

    /**
     * Wraps an address in the Account shape that accounts, save and both importers return,
     * carrying this adapter's name, url and icon.
     */
    private fun account(address: String) = Account(address, name, url, null, listOf(icon))

    /**
     * Decodes the stored Base58 secret key, which save lays out as the 32-byte seed followed by
     * the public key, or returns null when the address has nothing stored; callers turn that null
     * into Unauthorized.
     */
    private fun secretKey(address: String): ByteArray? =
        AccountStorage.getAccount(address)?.let { Base58Utils.decode(it.privateKey) }

    /**
     * Builds a new repository on each call from the chain ConnectManager reports at that moment,
     * so a chain change applies to the next request. trimEnd followed by "/" leaves exactly one
     * trailing slash whether the url ended in none, one or several.
     */
    private fun rpc() = RpcRepository(ConnectManager.getChainInfo().rpcUrl.trimEnd('/') + "/")

    /** Wallets of this adapter come in through import, never through a connect. */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Returns true only for a Solana-shaped address whose key is stored; an EVM address kept in
     * the same storage gives false.
     */
    override fun connected(publicAddress: String): Boolean =
        AddressUtils.isSolanaAddress(publicAddress) && AccountStorage.hasAccount(publicAddress)

    /** Disconnecting deletes the stored key. */
    override fun disconnect(address: String, callback: DisconnectCallback) {
        AccountStorage.removeAccount(address)
        callback.onDisconnected()
    }

    override fun login(address: String, message: Eip4361Message, callback: SignCallback) {
        // Sign-in goes through signMessage, so the bytes that toBase58 encodes are what get
        // signed, and the reply is a Base64 signature.
        signMessage(address, message.toBase58(), callback)
    }

    /** The message is Base58; the Ed25519 signature is answered in Base64. */
    override fun signMessage(address: String, message: String, callback: SignCallback) {
        // A missing key returns here, so the callback fires once and the try block never runs.
        val secretKey = secretKey(address) ?: return callback.onError(ConnectError.Unauthorized())
        try {
            // The constructor takes a public key and then a secret key; only signing is needed, so
            // an empty public key is passed. Any exception thrown while decoding or signing
            // becomes ConnectError.Params.
            val signature = TweetNaclFast.Signature(ByteArray(0), secretKey).detached(Base58Utils.decode(message))
            callback.onSigned(Base64Utils.encode(signature))
        } catch (e: Exception) {
            callback.onError(ConnectError.Params())
        }
    }

    override fun signTypedData(address: String, message: String, callback: SignCallback) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /** signedMessage is Base64, originalMessage the signed text (UTF-8). */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean =
        TweetNaclFast.Signature(Base58Utils.decode(publicAddress), ByteArray(0))
            .detached_verify(originalMessage.toByteArray(Charsets.UTF_8), Base64Utils.decode(signedMessage))

    override fun signAndSendTransaction(address: String, transaction: String, feeMode: FeeMode, callback: TransactionCallback) {
        // feeMode is not used, so this call is the same as the three-argument form.
        signAndSendTransaction(address, transaction, callback)
    }

    /** Signs the Base58 transaction and sends it; answers its signature (the transaction id). */
    override fun signAndSendTransaction(address: String, transaction: String, callback: TransactionCallback) {
        // The key is read on the caller's thread before the coroutine starts, so Unauthorized is
        // reported at once and not on Main.
        val secretKey = secretKey(address) ?: return callback.onError(ConnectError.Unauthorized())
        ConnectScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // Signing, sending and error mapping all run inside runCatching on IO, so any
                // exception, including a transaction that fails to decode, reaches the callback
                // and not the scope.
                val response = rpc().sendTransaction(sign(address, secretKey, transaction))
                // A response that carries an error is rethrown as ConnectError.Custom with the
                // node's code and message. It then takes the failure branch, where toConnectError
                // passes it through unchanged.
                response.error?.let { throw ConnectError.Custom(it.code.toInt(), it.message) }
                response.result
            }
            withContext(Dispatchers.Main) {
                // Both outcomes are delivered on Main; on success the callback gets the node's
                // result for sendTransaction.
                result.fold({ callback.onTransaction(it) }, { callback.onError(it.toConnectError()) })
            }
        }
    }

    override fun signAndSendTransaction(address: String, transaction: ITransactionData, callback: TransactionCallback) {
        // encode turns the object into the string form that the string overload decodes as Base58.
        signAndSendTransaction(address, transaction.encode(), callback)
    }

    /** Each Base58 transaction signed, answered in Base64 in the same order. */
    override fun signAllTransactions(publicAddress: String, transactions: Array<String>, callback: SignAllCallback) {
        // All transactions are signed with one key on the caller's thread. The first failure
        // aborts the batch, so the callback gets either every signed transaction or a single
        // error; an empty array gives an empty list.
        val secretKey = secretKey(publicAddress) ?: return callback.onError(ConnectError.Unauthorized())
        runCatching { transactions.map { sign(publicAddress, secretKey, it) } }
            .fold({ callback.onSigned(it) }, { callback.onError(it.toConnectError()) })
    }

    override fun signAllTransactions(address: String, transactions: List<ITransactionData>, callback: SignAllCallback) {
        signAllTransactions(address, transactions.map { it.encode() }.toTypedArray(), callback)
    }

    /** Answers the signed transaction in Base64, unsent. */
    override fun signTransaction(address: String, transaction: String, callback: SignCallback) {
        val secretKey = secretKey(address) ?: return callback.onError(ConnectError.Unauthorized())
        // Runs on the caller's thread and touches no network; only the signed bytes are returned.
        runCatching { sign(address, secretKey, transaction) }
            .fold({ callback.onSigned(it) }, { callback.onError(it.toConnectError()) })
    }

    override fun signTransaction(address: String, transaction: ITransactionData, callback: SignCallback) {
        signTransaction(address, transaction.encode(), callback)
    }

    /**
     * Forwards any method name and params unchanged to the current chain's node. No key is
     * involved, so the address is neither checked nor used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(address: String, method: String, params: List<Any?>, callback: RequestCallback) {
        ConnectScope.launch(Dispatchers.IO) {
            val result = runCatching { rpc().rpc(method, params) }
            withContext(Dispatchers.Main) {
                // A response carrying an error goes to onError as ConnectError.Custom; otherwise
                // its result is handed on as it is.
                result.fold({ response ->
                    response.error?.let { callback.onError(ConnectError.Custom(it.code.toInt(), it.message)) }
                        ?: callback.onRequestCallback(response.result)
                }, { callback.onError(it.toConnectError()) })
            }
        }
    }

    /**
     * Solana has no EVM chains, so both add overloads and switchEthereumChain always answer
     * UnSupportChain.
     */
    override fun addEthereumChain(address: String, parameter: AddEthereumChainParameter, callback: AddETHChainCallback) {
        callback.onError(ConnectError.UnSupportChain())
    }

    override fun addEthereumChain(address: String, chain: ChainInfo, callback: AddETHChainCallback) {
        callback.onError(ConnectError.UnSupportChain())
    }

    override fun switchEthereumChain(address: String, chainId: Long, callback: SwitchETHChainCallback) {
        callback.onError(ConnectError.UnSupportChain())
    }

    /** Base58 of the 64-byte secret key (seed and public key) or of the 32-byte seed alone. */
    override suspend fun importWalletFromPrivateKey(privateKey: String): Account {
        // Surrounding whitespace is ignored. Both accepted lengths are cut to the 32-byte seed, so
        // the public half of a 64-byte key is thrown away and recomputed in save; a seed and the
        // 64-byte key made from it therefore give the same account.
        val bytes = Base58Utils.decode(privateKey.trim())
        // Any other length makes require throw IllegalArgumentException, which reaches the
        // suspending caller.
        require(bytes.size == 64 || bytes.size == 32) { "invalid private key" }
        return save(bytes.copyOf(32), null)
    }

    /** The first account of the usual Solana path, m/44'/501'/0'/0' (SLIP-0010, Ed25519). */
    override suspend fun importWalletFromMnemonic(mnemonic: String): Account {
        // Runs of whitespace collapse to single spaces, so the validated, seeded and stored words
        // all share one form.
        val words = mnemonic.trim().split(Regex("\\s+")).joinToString(" ")
        require(MnemonicUtils.validateMnemonic(words)) { "invalid mnemonic" }
        // The master node is HMAC-SHA512 keyed with "ed25519 seed" over the BIP-39 seed with an
        // empty passphrase. Its first 32 bytes are the key and its last 32 bytes the chain code.
        var node = hmac("ed25519 seed".toByteArray(), MnemonicUtils.generateSeed(words, ""))
        // Every level is hardened. Data is a zero byte, the parent key, then the index as four
        // big-endian bytes with the top bit set; for example, 44 becomes 0x80 0x00 0x00 0x2C.
        for (index in intArrayOf(44, 501, 0, 0)) {
            val data = byteArrayOf(0) + node.copyOf(32) + byteArrayOf(
                (0x80 or (index ushr 24)).toByte(), (index ushr 16).toByte(), (index ushr 8).toByte(), index.toByte()
            )
            // The child node is HMAC-SHA512 keyed by the parent's chain code, bytes 32 to 63, and
            // becomes the parent for the next index.
            node = hmac(node.copyOfRange(32, 64), data)
        }
        // The last node's first 32 bytes are the Ed25519 seed, and the normalized words are stored
        // with it.
        return save(node.copyOf(32), words)
    }

    /**
     * Returns the stored Base58 64-byte secret key rather than the 32-byte seed; an unknown
     * address throws UnConnectedWallet.
     */
    override suspend fun exportWalletPrivateKey(address: String): String =
        AccountStorage.getAccount(address)?.privateKey ?: throw ConnectError.UnConnectedWallet()

    private fun save(seed: ByteArray, mnemonic: String?): Account {
        // The 32 seed bytes from offset 0 yield the Ed25519 public key, and its Base58 encoding is
        // the address.
        val publicKey = Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded
        val address = Base58Utils.encode(publicKey)
        // A key that is already stored throws WalletImportedException instead of overwriting its
        // entry and mnemonic.
        if (AccountStorage.hasAccount(address)) throw WalletImportedException()
        // Seed followed by public key gives the 64-byte layout that secretKey decodes and
        // TweetNaclFast signs with.
        AccountStorage.saveAccount(address, Base58Utils.encode(seed + publicKey), mnemonic)
        return account(address)
    }

    /** The Base58 transaction with this key's signature in its slot, in Base64. */
    private fun sign(address: String, secretKey: ByteArray, transaction: String): String {
        // The Base58 transaction is decoded, and its compiled, serialized message is the byte
        // string that gets signed.
        val tx = Transaction.from(Base58Utils.decode(transaction))
        val signature = TweetNaclFast.Signature(ByteArray(0), secretKey).detached(tx.compileMessage().serialize())
        tx.addSignature(PublicKey(address), signature)
        // The signed transaction is serialized and returned in Base64, the form that
        // sendTransaction and the sign callbacks receive.
        return Base64Utils.encode(tx.serialize(SerializeConfig(false, false)))
    }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray {
        // HMAC-SHA512 gives the 64 bytes that the mnemonic import splits into a key and a chain
        // code.
        val mac = HMac(SHA512Digest())
        mac.init(KeyParameter(key))
        mac.update(data, 0, data.size)
        return ByteArray(64).also { mac.doFinal(it, 0) }
    }

    /**
     * Keeps a ConnectError as it is and wraps anything else in ConnectError.System; a Throwable
     * that is not an Exception is first wrapped in a new Exception.
     */
    private fun Throwable.toConnectError(): ConnectError =
        this as? ConnectError ?: ConnectError.System(this as? Exception ?: Exception(this))
}
