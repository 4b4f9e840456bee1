/*
 * Contract each wallet adapter implements: identity fields, readiness, supported chain types, and
 * then connect, disconnect, sign, send and chain operations. These report their results through
 * callbacks rather than return values. Overloads take transactions either as strings or as
 * ITransactionData, one at a time or in batches. verify is the only synchronous check and may
 * throw SignatureException. name also picks the analytics login type in IConnectAdapterKt.
 */
package com.alvalix.common

import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.WalletReadyState
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import java.security.SignatureException

interface IConnectAdapter {
    /**
     * activeLoginType matches this exactly against fixed strings, so changing it changes the
     * analytics category.
     */
    val name: String
    val url: String
    val icon: String
    val readyState: WalletReadyState
    val supportChains: List<ChainType>

    /**
     * config may be null; the adapter decides what to do without one.
     */
    fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback)

    fun connected(publicAddress: String): Boolean

    val accounts: List<Account>

    fun disconnect(address: String, callback: DisconnectCallback)

    /**
     * Signs an EIP-4361 sign-in message for the given address.
     */
    fun login(address: String, message: Eip4361Message, callback: SignCallback)

    fun signMessage(address: String, message: String, callback: SignCallback)

    fun signTypedData(address: String, message: String, callback: SignCallback)

    @Throws(SignatureException::class)
    fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean

    /**
     * Same as the overload below, plus a FeeMode choice.
     */
    fun signAndSendTransaction(
        address: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback
    )

    fun signAndSendTransaction(
        address: String,
        transaction: String,
        callback: TransactionCallback
    )

    fun signAndSendTransaction(
        address: String,
        transaction: ITransactionData,
        callback: TransactionCallback
    )

    fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback
    )

    fun signAllTransactions(
        address: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback
    )

    fun signTransaction(address: String, transaction: String, callback: SignCallback)

    fun signTransaction(address: String, transaction: ITransactionData, callback: SignCallback)

    /**
     * Generic call by method name with positional params, whose values may be null.
     */
    fun request(
        address: String,
        method: String,
        params: List<Any?>,
        callback: RequestCallback
    )

    fun addEthereumChain(
        address: String,
        parameter: AddEthereumChainParameter,
        callback: AddETHChainCallback
    )

    fun addEthereumChain(
        address: String,
        chain: ChainInfo,
        callback: AddETHChainCallback
    )

    /**
     * chainId is a Long, the same type as ConnectManager.chainId.
     */
    fun switchEthereumChain(
        address: String,
        chainId: Long,
        callback: SwitchETHChainCallback
    )
}
