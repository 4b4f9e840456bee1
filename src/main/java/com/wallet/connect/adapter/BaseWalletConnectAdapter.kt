/*
 * Connects an Android app to an external EVM wallet over the WalletConnect sign client and routes
 * signing and transaction requests to it. Pairing results and wallet responses arrive on
 * ParticleSignDappDelegate.wcEventModels, and approved sessions are read back from a file-backed
 * WCSessionStore. Each request method follows the same order: replace `job` with a collector on
 * that flow, send the request through SignClient on the topic of the newest matching session, then
 * bring the wallet forward by redirect or deep link. Responses are forwarded to the caller's
 * callback on the main dispatcher. signMessage, signTypedData and the ITransactionData
 * signAndSendTransaction refuse to run until connect has produced a stored session for the
 * address.
 */
package com.wallet.connect.adapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import com.alvalix.common.AddETHChainCallback
import com.alvalix.common.AddEthereumChainParameter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.ErrorCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.SwitchETHChainCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWallet
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.utils.HexUtils
import com.wallet.connect.adapter.model.Constants
import com.google.gson.Gson
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.Sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.particle.chains.ChainInfo
import org.p2p.solanaj.core.ITransactionData
import org.walletconnect.ConnectLogic
import org.walletconnect.Session
import org.walletconnect.dapp.domain.ParticleSignDappDelegate
import org.walletconnect.impls.FileWCSessionStore
import org.walletconnect.impls.WCSessionStore
import java.io.File
import java.security.SignatureException

abstract class BaseWalletConnectAdapter : IConnectAdapter {

    /**
     * Set by connect and cleared when no wallet app is found for the pairing URI.
     */
    private var connectCallback: ErrorCallback? = null
    /**
     * Subclasses override this; the default none makes openWalletApp report success without
     * launching anything.
     */
    open val mobileWallet: MobileWCWallet = MobileWCWallet.none
    /**
     * SupervisorJob keeps one failed child, such as a listener, from cancelling the rest; work
     * starts on IO and hops to Main before callbacks run.
     */
    var connectScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Latest pairing URI from connect, kept so it can be read after the shared-flow emission is
     * gone.
     */
    var qrUri: String? = null
    /**
     * The current wallet-event listener; a new request cancels the previous one.
     */
    var job: Job? = null
    /**
     * Lazy, so the directory and file are only created on first use, which needs
     * ConnectManager.context to be set by then.
     */
    internal val storage: WCSessionStore by lazy { createSessionStore() }
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)
    /**
     * With replay 0, a pairing URI emitted before anyone collects is lost to that collector; qrUri
     * still holds it.
     */
    internal val _qrUriModel = MutableSharedFlow<String>(replay = 0)
    val qrUriModel : SharedFlow<String> = _qrUriModel.asSharedFlow()
    /**
     * Uses one directory per adapter name under the app's files dir. createNewFile leaves an
     * existing file untouched, so stored sessions survive restarts.
     */
    private fun createSessionStore(): WCSessionStore {
        val sessionRootFile = File(ConnectManager.context.filesDir, "Particle/Connect/$name/")
        if (!sessionRootFile.isDirectory) {
            sessionRootFile.mkdirs()
        }
        val storeFile = File(sessionRootFile, "session_store_v2.json").apply {
            createNewFile()
        }

        return FileWCSessionStore(storeFile)
    }

    private fun openWalletApp(openAppLink: String? = null): Boolean {
        // No dedicated wallet app to open
        if (mobileWallet == MobileWCWallet.none) {
            return true
        }
        if (AppUtils.isAppInstalled(ConnectManager.context, mobileWallet.packageName)) {
            val openWalletIntent = Intent(Intent.ACTION_VIEW)
            val uri = if (openAppLink != null) {
                val pairingLinkWuthSchema =
                    if (mobileWallet.scheme != "wc") {
                        "${mobileWallet.scheme}://wc?uri=${Uri.encode(openAppLink)}"
                    } else {
                        openAppLink.replace("wc:", "wc://")
                    }

                Uri.parse(pairingLinkWuthSchema)
            } else {
                val scheme =
                    if (mobileWallet.scheme != "wc") {
                        "${mobileWallet.scheme}://wc"
                    } else {
                        "${mobileWallet.scheme}://"
                    }
                Uri.parse(scheme)
            }

            openWalletIntent.data = uri
            Log.e("WalletDebug", openWalletIntent.data.toString())
            // startActivity is called on ConnectManager.context, and this flag lets the launch
            // work from a non-Activity context.
            openWalletIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Pins the intent to the wallet package so another app registered for the same scheme
            // cannot take it.
            openWalletIntent.`package` = mobileWallet.packageName
            ConnectManager.context.startActivity(openWalletIntent)
            return true
        }
        return false
    }

    /**
     * Sends personal_sign with the message exactly as given, without hex conversion and without
     * registering a response listener. A session redirect is handed to the caller as a Uri instead
     * of being launched here.
     */
    fun requestMethod(publicAddress: String, message: String, sendSessionRequestDeepLink: (Uri) -> Unit) {
        val chainTopic = getCurrChainTopic(publicAddress)
        val personalSignParams = Gson().toJson(listOf(message, publicAddress))
        // Chain ids use the eip155 namespace form, e.g. chain id 137 gives "eip155:137".
        val walletConnectChainId = "eip155:" + ParticleNetwork.chainId
        val requestParam = Sign.Params.Request(
            chainTopic,
            "personal_sign",
            personalSignParams,
            walletConnectChainId
        )

        // The success lambda is empty because wallet answers arrive on wcEventModels, not here.
        SignClient.request(requestParam, onSuccess = { _: Sign.Model.SentRequest -> }) {
            connectScope.launch {
                RequestErrorLogger(it)
            }
        }
        // If the session is gone or has no redirect, the caller's lambda is never invoked.
        SignClient.getActiveSessionByTopic(requestParam.sessionTopic)?.redirect?.let { dAppUri ->
            val nativeDeeplinkUri = dAppUri.toUri()
            sendSessionRequestDeepLink.invoke(nativeDeeplinkUri)
        }
    }

    override fun signMessage(publicAddress: String, message: String, callback: SignCallback) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }

        if (!connected(publicAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        // Only one pending request listens at a time: the previous request's listener is
        // cancelled, so its callback will not hear later responses.
        job?.cancel()
        // Any SessionRequestResponse on the flow is taken as this request's answer; the shown code
        // does not match it by request id.
        job = ParticleSignDappDelegate.wcEventModels.onEach {
            when (it) {
                is Sign.Model.SessionRequestResponse -> {
                    when (val response = it.result) {
                        is Sign.Model.JsonRpcResponse.JsonRpcResult -> {
                            connectScope.launch(Dispatchers.Main) {
                                signMessageSuccess(callback, response)
                            }
                            // Cancelling after the first answer keeps later responses from
                            // reaching this callback a second time.
                            job?.cancel()
                        }

                        is Sign.Model.JsonRpcResponse.JsonRpcError               -> {
                            connectScope.launch(Dispatchers.Main) {
                                signMessageError(callback, response)
                            }
                            job?.cancel()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }.launchIn(connectScope)
        try {
            val originalMessage = HexUtils.decodeWithPrefix(message)
            // The decoded text is re-encoded byte by byte as two-digit lowercase hex behind 0x,
            // e.g. "hi" becomes "0x6869".
            val msg = originalMessage.toByteArray(Charsets.UTF_8)
                .joinToString(separator = "", prefix = "0x") { String.format("%02x", it) }
            // personal_sign takes the message first and the signing address second.
            val personalSignParams = Gson().toJson(listOf(msg, publicAddress))
            val walletConnectChainId = "eip155:" + ParticleNetwork.chainId
            val requestParam = Sign.Params.Request(
                getCurrChainTopic(publicAddress),
                "personal_sign",
                personalSignParams,
                walletConnectChainId
            )

            SignClient.request(requestParam, onSuccess = { _: Sign.Model.SentRequest -> }) {
                connectScope.launch {
                    signMessageFailure(it)
                }
            }
            val dAppUri = SignClient.getActiveSessionByTopic(requestParam.sessionTopic)?.redirect
            // A session redirect is preferred as a browsable deep link; only without one does the
            // configured wallet app get opened.
            if (!dAppUri.isNullOrEmpty()) {
                val nativeDeeplinkUri = dAppUri.toUri()
                val intent = Intent(Intent.ACTION_VIEW, nativeDeeplinkUri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ConnectManager.context.startActivity(intent)
            } else {
                val openWallet = openWalletApp()
                if (!openWallet) {
                    callback.onError(ConnectError.NotDetected())
                }
            }
        } catch (e: Exception) {
            // Also catches the IndexOutOfBoundsException that getCurrChainTopic throws when no
            // stored session holds the address.
            callback.onError(ConnectError.System(e))
        }
    }

    @Throws(SignatureException::class)
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        return Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
    }

    private fun connectSuccess(connectedChainId: Long?) {
    }

    // Latest session per account, then the topic of the first one holding pubKey
    private fun getCurrChainTopic(pubKey: String): String {
        // Example: sessions A([0xAb], t=5), B([0xAb], t=9) and C([0xCd, 0xAb], t=3) group to
        // 0xAb→B and 0xCd→C. A lookup for "0xab" keeps B and C, and groupBy keeps first-seen
        // order, so B's topic is returned. Throws when nothing matches or when a session has no
        // accounts.
        return storage.list().groupBy {it.accounts[0]}.mapValues { it.value.maxByOrNull { it.updateTime } }
            .values.mapNotNull { it }.filter { it.accounts.map { account -> account.uppercase() }.contains(pubKey.uppercase()) } .map { it.topic }[0]
    }

    override fun addEthereumChain(
        publicAddress: String, addEthereumChainParameter: AddEthereumChainParameter, callback: AddETHChainCallback
    ) {
        // Both overloads end here and always report UnSupportChain.
        callback.onError(ConnectError.UnSupportChain())
    }

    override fun addEthereumChain(
        publicAddress: String, chainInfo: ChainInfo, callback: AddETHChainCallback
    ) {
        // Converts the chain id to 0x-prefixed hex, e.g. 137 becomes "0x89", before delegating to
        // the parameter overload.
        addEthereumChain(
            publicAddress,
            AddEthereumChainParameter(
                chainId = "0x" + chainInfo.id.toString(16),
                chainName = chainInfo.fullname,
                nativeCurrency = chainInfo.nativeCurrency,
                rpcUrls = listOf(chainInfo.rpcUrl),
                blockExplorerUrls = listOf(chainInfo.blockExplorerUrl),
            ),
            callback
        )
    }

    /**
     * Registers the session listener before starting pairing so an approval cannot be missed. An
     * approval leaves `job` running, while a rejection cancels it.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        connectCallback = callback
        job?.cancel()
        job = ParticleSignDappDelegate.wcEventModels.onEach { wcEvent ->
            Log.i("WalletConnect", "walletEvent: $wcEvent")
            when (wcEvent) {
                is Sign.Model.ApprovedSession -> {
                    connectScope.launch(Dispatchers.Main) {
                        connectSessionApproved(wcEvent, callback)
                    }
                }

                is Sign.Model.RejectedSession -> {
                    connectScope.launch(Dispatchers.Main) {
                        ConnectSessionRejected(callback)
                    }
                    job?.cancel()
                }
                else -> {}
            }
        }.launchIn(connectScope)

        ConnectLogic.connectToWallet(
            onPairingUri = { pairingUri ->
                qrUri = pairingUri
                if (this is WalletConnectAdapter) {
                    // emitPairingUri runs on Main, after qrUri has already been updated.
                    connectScope.launch(Dispatchers.Main) {
                        emitPairingUri(this@BaseWalletConnectAdapter, pairingUri)
                    }
                }

                if (!openWalletApp(pairingUri)) {
                    // The pairing URI has already been stored and emitted by this point, even
                    // though no wallet app was found.
                    callback.onError(ConnectError.NotDetected())
                    connectCallback = null
                }
            },
            onError = { error ->
                callback.onError(ConnectError.System(Exception(error.toString())))
            }
        )
    }

    override fun connected(publicAddress: String): Boolean {
        // Matching here is exact and case-sensitive, unlike disconnect and getCurrChainTopic,
        // which compare uppercased addresses.
        return storage.list().any { it.accounts.contains(publicAddress) }
    }

    /**
     * EIP1559 data leaves gasPrice null and fills both fee caps, while legacy data does the
     * reverse. Any other ITransactionData type fails the cast with ClassCastException.
     */
    internal open fun createTxData(transaction: ITransactionData): Session.TxData = transaction.let {
        when (it) {
            is EIP1559TransactionData -> {
                Session.TxData(
                    from = it.from,
                    to = it.to,
                    nonce = it.nonce,
                    gasPrice = null,
                    gasLimit = it.gasLimit,
                    value = it.value,
                    data = it.data,
                    type = it.type,
                    maxPriorityFeePerGas = it.maxPriorityFeePerGas,
                    maxFeePerGas = it.maxFeePerGas,
                    chainId = it.chainId
                )
            }

            else                      -> {
                it as LegacyTransactionData
                Session.TxData(
                    from = it.from,
                    to = it.to,
                    nonce = it.nonce,
                    gasPrice = it.gasPrice,
                    gasLimit = it.gasLimit,
                    value = it.value,
                    data = it.data,
                    type = it.type,
                    maxPriorityFeePerGas = null,
                    maxFeePerGas = null,
                    chainId = it.chainId
                )
            }
        }
    }

    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        // Removes every stored session listing the address, compared case-insensitively.
        storage.list().forEach { state ->
            if(state.accounts.map { it.uppercase() }.contains(publicAddress.uppercase())) {
                storage.remove(state.topic)
            }
        }
        // Called even when no session matched.
        callback.onDisconnected()
    }

    /**
     * Yields one Account per distinct first account, using the metadata of its most recently
     * updated session.
     */
    override val accounts: List<Account>
        get() = storage.list()
            .groupBy {it.accounts[0]}
            .mapValues {
                it.value.maxByOrNull { it.updateTime }
            }.values
            .mapNotNull {
                val metaData = it?.metaData
                Account(
                    publicAddress = it!!.accounts[0],
                    name = metaData?.name,
                    url = metaData?.url,
                    description = metaData?.description,
                    icons = metaData?.icons
                )
            }

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        // signMessage decodes this hex back to text and re-hexes its UTF-8 bytes before sending.
        signMessage(publicAddress, message.toHex(), callback)
    }

    /**
     * After the chain check, this only brings the wallet app forward for methods in
     * Constants.signerMethods. Success is never reported, and errors reach the callback only as
     * NotDetected or System.
     */
    override fun request(
        publicAddress: String, method: String, params: List<Any?>, callback: RequestCallback
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        try {
            if (Constants.signerMethods.contains(method)) {
                if (!openWalletApp()) {
                    callback.onError(ConnectError.NotDetected())
                }
            }
        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun signAllTransactions(
        publicAddress: String, transactions: List<ITransactionData>, callback: SignAllCallback
    ) {
        // not supported
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAllTransactions(
        publicAddress: String, transactions: Array<String>, callback: SignAllCallback
    ) {
        // not supported
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAndSendTransaction(
        publicAddress: String, transaction: String, callback: TransactionCallback
    ) {
        // Expects hex of a JSON document, with or without prefix, e.g. "0x7b7d" decodes to "{}".
        // The parsed EVMTransaction is then sent through the ITransactionData overload.
        val decodeJson = String(HexUtils.decode(HexUtils.removePrefix(transaction)))
        val evmTransaction = EVMTransactionUtil.createTransactionWithJson(decodeJson)
        signAndSendTransaction(publicAddress, evmTransaction, callback)
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback
    ) {
        // The assertion runs on the caller's thread. quickSendTransaction then runs on a new IO
        // scope separate from connectScope, so cancelling connectScope does not stop it.
        ParticleNetwork.assertBiconomySend()
        CoroutineScope(Dispatchers.IO).launch {
            quickSendTransaction(
                transaction, feeMode, publicAddress, callback
            )
        }
    }

    override fun signAndSendTransaction(
        publicAddress: String, transaction: ITransactionData, callback: TransactionCallback
    ) {
        // Here the connection is checked before the chain type, the reverse of signMessage's
        // order.
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }

        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }

        // Only EVMTransaction is sent; any other type gets a Params error.
        if (transaction is EVMTransaction) {
            try {
                job?.cancel()
                job = ParticleSignDappDelegate.wcEventModels.onEach {
                    when (it) {
                        is Sign.Model.SessionRequestResponse -> {
                            when (val response = it.result) {
                                is Sign.Model.JsonRpcResponse.JsonRpcResult -> {
                                    // The listener is cancelled before the result is dispatched,
                                    // so at most one answer reaches this callback.
                                    job?.cancel()
                                    connectScope.launch(Dispatchers.Main) {
                                        TransactionSuccessNotifier(callback, response)
                                    }
                                }

                                is Sign.Model.JsonRpcResponse.JsonRpcError               -> {
                                    job?.cancel()
                                    connectScope.launch(Dispatchers.Main) {
                                        TransactionErrorNotifier(callback, response)
                                    }
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }.launchIn(connectScope)
                try {
                    // eth_sendTransaction takes a one-element array; field names come from Gson's
                    // serialisation of EVMTransaction.
                    val requestParams = Gson().toJson(listOf(transaction))
                    val walletConnectChainId = "eip155:" + ParticleNetwork.chainId
                    val javaList = Sign.Params.Request(
                        getCurrChainTopic(publicAddress),
                        "eth_sendTransaction",
                        requestParams,
                        walletConnectChainId
                    )
                    SignClient.request(javaList, onSuccess = { _: Sign.Model.SentRequest -> }) {
                        connectScope.launch {
                            SignAndSendErrorLogger(it)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    callback.onError(ConnectError.System(e))
                    // Returning here skips opening the wallet when the request could not be built
                    // or sent.
                    return
                }

                // Unlike signMessage, no session redirect is tried; the configured wallet app is
                // opened directly.
                val openWallet = openWalletApp()
                if (!openWallet) {
                    callback.onError(ConnectError.NotDetected())
                }

            } catch (e: Exception) {
                callback.onError(ConnectError.System(e))
            }
        } else {
            callback.onError(ConnectError.Params())
        }
    }

    override fun signTransaction(
        publicAddress: String, transaction: String, callback: SignCallback
    ) {
        // not supported
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signTransaction(
        publicAddress: String, transaction: ITransactionData, callback: SignCallback
    ) {
        // not supported
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }

        if (!connected(publicAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        job?.cancel()
        // Every flow event is forwarded unfiltered to signTypedDataResult, and nothing here
        // cancels the listener afterwards.
        job = ParticleSignDappDelegate.wcEventModels.onEach {
            connectScope.launch(Dispatchers.Main) {
                signTypedDataResult(it, callback)
            }
        }.launchIn(connectScope)
        try {
            // eth_signTypedData takes the address first and the typed-data JSON second, the
            // reverse of personal_sign.
            val requestParams = GsonUtils.toJson(listOf(publicAddress, data))
            val walletConnectChainId = "eip155:" + ParticleNetwork.chainId
            val requestParam = Sign.Params.Request(
                getCurrChainTopic(publicAddress),
                "eth_signTypedData",
                requestParams,
                walletConnectChainId
            )

            SignClient.request(requestParam, onSuccess = { _: Sign.Model.SentRequest -> }) {
                connectScope.launch {
                    signTypedDataFailure(it)
                }
            }

            val openWallet = openWalletApp()
            if (!openWallet) {
                callback.onError(ConnectError.NotDetected())
            }

        } catch (e: Exception) {
            callback.onError(ConnectError.System(e))
        }
    }

    override fun switchEthereumChain(
        publicAddress: String, chainId: Long, callback: SwitchETHChainCallback
    ) {
        // Chain switching is rejected for every chain id.
        callback.onError(ConnectError.UnSupportChain())
    }
}
