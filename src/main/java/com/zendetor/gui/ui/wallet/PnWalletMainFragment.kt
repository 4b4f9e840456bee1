/*
 * Bridges WalletConnect session events to the connected wallet adapter: proposals open an approval
 * screen, while sign, typed-data and send-transaction requests go to the adapter, and each result
 * is answered back to the requesting session. When Biconomy mode is on, a send request takes a
 * longer path: fee quotes, then a fee-choice activity, then a second send with the chosen fee
 * mode. The pending hex, topic, request id and quote result are kept in fields between those
 * steps. Requests that arrived through a deep link move the task to the background once finished.
 * On view init and when a dapp session is deleted, wallets whose adapter no longer reports them
 * connected are logged out, and a chain change event is posted.
 */
package com.zendetor.gui.ui.wallet

import android.content.Intent
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.FeeModeGasless
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.ibiconomy.FeeModeToken
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.data.event.AADeploySuccessEvent
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.setSchemeComeIn
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.walletconnect.ParticleWalletConnect
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.walletconnect.SwapDialogState
import com.walletconnect.getEOA
import com.walletconnect.PnActivityFragmentContainerWalletMainBinding
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.Sign
import com.zendetor.auth.ui.base.fragment.BaseFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.walletconnect.dapp.domain.ParticleSignDappDelegate

import particle.auth.adapter.ParticleConnectAdapter

@Keep
class PnWalletMainFragment :
    BaseFragment<PnActivityFragmentContainerWalletMainBinding>(R.layout.pn_activity_fragment_container_wallet_main) {

        /**
         * Hex-encoded transaction pending between the quote request and sendAATrans; each
         * Biconomy-mode send request overwrites it.
         */
        var currTransHex: String? = null
    /**
     * Activity-scoped, so isWalletConnectInit is shared with any other fragment using the same
     * activity's view model.
     */
    val viewModel: WalletMainViewModel by activityViewModels()

    /**
     * Topic and request id of the Biconomy request awaiting a fee choice; sendAATrans reads them
     * back to answer the session.
     */
    var aaTopic: String? = null
    var aaRequestId: Long? = null
    /**
     * Quote result from rpcGetFeeQuotes; the activity-result handler picks the paymaster values
     * from it according to the result code.
     */
    var feeQuotesResult: FeeQuotesResult? = null
    /**
     * Assigned in regObserver; must be set before a Biconomy send request reaches launch.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun initView() {
        syncWalletInfo()
    }

    /**
     * Clearing the flag lets the next fragment instance subscribe again; collectors launched in
     * lifecycleScope end with this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.isWalletConnectInit = false
    }

    /**
     * Only acts on a non-null WalletConnect URI while the wallet uses a Particle adapter. The
     * scheme flag makes completion move the task back, and initWalletConnect runs before connect
     * so the event collectors are already listening.
     */
    fun parseConnectData(data: Uri?) {
        data?.apply {
            val isWCUri = ParticleWalletConnect.isWCUri(this.toString())
            if (isWCUri && WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                setSchemeComeIn(true)
                initWalletConnect()
                ParticleWalletConnect.connect(this.toString())
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        // The result launcher is registered after the collectors are started.
        initWalletConnect()
        regObserver()
    }

    /**
     * Dispatches one WalletConnect request by RPC method name; any other method gets no response
     * at all.
     */
    private fun particleWalletProvider(
        topic: String,
        requestId: Long,
        method: String,
        params: String
    ) {
        // Both the wallet and its adapter are unwrapped with !!, so a missing one throws here.
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        val pubKey = ParticleWallet.wallet!!.getEOA()
        when (method) {
            // Params are decoded as a JSON string list and the first element is signed, e.g.
            // ["0xabcd","0x12"] signs "0xabcd".
            EVMRpcMethod.ETH_PERSONAL_SIGN.value -> {
                connectAdapter.signMessage(
                    pubKey,
                    GsonUtils.getGson().fromJson<List<String>>(
                        params,
                        object : TypeToken<List<String>>() {}.type
                    )[0],
                    object : SignCallback {
                        override fun onSigned(signature: String) {
                            sendResp(topic, requestId, signature)
                            processWalletConnectResult()
                        }

                        // On error no JSON-RPC response is sent; only the deep-link handling runs.
                        override fun onError(error: ConnectError) {
                            processWalletConnectResult()
                        }

                    }
                )
            }

            EVMRpcMethod.ETH_SIGN_TYPE_DATA.value, EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value -> {
                val gson = GsonUtils.fromJson(params, JsonArray::class.java)
                // The second params element is the typed data: an array keeps its JSON text, a
                // string primitive is unwrapped without quotes, and anything else keeps its JSON
                // text. The text's bytes are then hex-encoded with a prefix.
                val data = gson.get(1).let {
                    if (it is JsonArray) {
                        it.toString()
                    } else if (it is JsonPrimitive) {
                        it.asString
                    } else {
                        it.toString()
                    }
                }

                connectAdapter.signTypedData(
                    pubKey,
                    HexUtils.encodeWithPrefix(data.toByteArray()),
                    object : SignCallback {
                        override fun onSigned(signature: String) {
                            sendResp(topic, requestId, signature)
                            processWalletConnectResult()
                        }

                        override fun onError(error: ConnectError) {
                            processWalletConnectResult()
                        }


                    }
                )

            }

            EVMRpcMethod.ETH_SEND_TRANSACTION.value -> {
                val gson = GsonUtils.fromJson(params, JsonArray::class.java)
                // The first param may be a string or a JSON object; a hex string is used as-is,
                // otherwise the JSON is built into a transaction and encoded.
                var transaction = gson.get(0).let {
                    if (it is JsonPrimitive) it.asString else it.toString()
                }
                transaction = if (transaction.isHexStr()) {
                    transaction
                } else {
                    EVMTransactionUtil.createTransactionWithJson(transaction).encode()
                }

                // In this branch the response is sent later by sendAATrans, after the fee choice.
                if (ParticleNetwork.isBiconomyModeEnable()) {
                    currTransHex = transaction

                    // Paired with the SwapDialogState stop/dismiss calls on quote failure, result code 502 and
                    // the end of sendAATrans.
                    SwapDialogState.show(requireActivity())
                    // Quotes are requested for the single pending transaction. Topic, id and
                    // result are stored before the chooser launches because the result callback
                    // reads them.
                    lifecycleScope.launch {
                        val pair = ParticleNetwork.getBiconomyService().rpcGetFeeQuotes(
                            ParticleNetwork.getEOAPublicAddress(), listOf(currTransHex!!)
                        )

                        if (pair.isSuccess) {
                            this@PnWalletMainFragment.aaTopic = topic
                            this@PnWalletMainFragment.aaRequestId = requestId
                            feeQuotesResult = pair.result
                            launcherResult.launch(
                                AAFeeChoiceActivity.createIntent(
                                    requireContext(),
                                    feeQuotesResult!!
                                )
                            )
                        } else {
                            // On quote failure the dialog closes and the session receives no
                            // response.
                            SwapDialogState.animationDrawable?.stop()
                            SwapDialogState.dialog?.dismiss()
                        }
                    }
                } else {
                    connectAdapter.signAndSendTransaction(
                        pubKey,
                        transaction,
                        object : TransactionCallback {
                            // A null hash is answered as an empty string.
                            override fun onTransaction(txHash: String?) {
                                sendResp(topic, requestId, txHash ?: "")
                                processWalletConnectResult()
                            }

                            override fun onError(error: ConnectError) {
                                processWalletConnectResult()
                            }

                        }
                    )
                }

            }

            else -> {

            }
        }
    }

    /**
     * Wraps the value as a JSON-RPC result for rpcId; a respond failure is only logged.
     */
    private fun sendResp(topic: String, rpcId: Long, txHash: String) {
        val result = Sign.Model.JsonRpcResponse.JsonRpcResult(rpcId, txHash)

        SignClient.respond(Sign.Params.Response(topic, result), {}) { error ->
            LogUtils.d("SignClient respond", error)
        }
    }

    private fun initWalletConnect() {
        // Guard so each flow is collected once per activity view model; without it every request
        // would be handled twice.
        if (viewModel.isWalletConnectInit) {
            return
        }
        viewModel.isWalletConnectInit = true

        LogUtils.d("initWalletConnect")

        // Session proposals are serialized to JSON and handed to the approval dialog activity.
        ParticleWalletDelegate.wcEventModels.onEach {
            LogUtils.d("wcEventModels", it)
            when (it) {
                is Sign.Model.SessionProposal -> {
                    if (WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                        val req = GsonUtils.toJson(it)
                        startActivity(WalletConnectDialogActivity.createIntent(requireActivity(), req))
                    }
                }
                is Sign.Model.SessionRequest -> {
                    if (WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) {
                        particleWalletProvider(
                            it.topic,
                            it.request.id,
                            it.request.method,
                            it.request.params
                        )
                    }
                }
                else -> {

                }
            }
        }.launchIn(lifecycleScope)

        // A dapp-side deleted session triggers the connected-wallet resync.
        ParticleSignDappDelegate.wcEventModels.onEach {
            when (it) {

                is Sign.Model.DeletedSession -> {
                    syncWalletInfo()
                }

                else -> {
                }
            }
        }.launchIn(lifecycleScope)

    }

    private fun processWalletConnectResult() {
        // Only for deep-link requests. The flag is reset before backgrounding, so later in-app
        // requests do not move the task back.
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            requireActivity().moveTaskToBack(true)
        }
    }

    private fun regObserver() {
        // Must run before the fragment is started, which holds because setListeners calls it.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

                // result codes returned by AAFeeChoiceActivity
                if (it.resultCode == 502) {
                    // Code 502 only closes the dialog; codes other than 500, 501, 502 and 503
                    // leave it open.
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                } else {
                    if (it.resultCode == 503) {
                        // Code 503 carries the chosen token quote and pays through the token
                        // paymaster; the !! unwraps throw if the extra or the address is missing.
                        val quote = it.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!

                        sendAATrans(FeeModeToken(quote, feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!))
                    } else if (it.resultCode == 501) {
                        // Code 501 sends gasless; code 500 pays natively through the verifying
                        // paymaster.
                        sendAATrans(FeeModeGasless(feeQuotesResult?.verifyingPaymasterGasless))
                    } else if (it.resultCode == 500) {
                        sendAATrans(FeeModeNative(feeQuotesResult?.verifyingPaymasterNative))
                    }
                }
            }
    }

    /**
     * Sends currTransHex with the given fee mode from the EOA address, after setting
     * ParticleConnect to the network's current chain.
     */
    private fun sendAATrans(feeMode: FeeMode) {
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        ParticleConnect.setChain(ParticleNetwork.chainInfo)
        try {
            // A null adapter also fails this check, so the dialog closes and the safe call below
            // sends nothing.
            if (connectAdapter !is ParticleConnectAdapter) {
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
            }

            connectAdapter?.signAndSendTransaction(
                ParticleNetwork.getEOAPublicAddress(),
                currTransHex!!,
                feeMode,
                object : TransactionCallback {
                    override fun onTransaction(txHash: String?) {
                        SwapDialogState.animationDrawable?.stop()
                        SwapDialogState.dialog?.dismiss()
                        // Answers the stored Biconomy request; a null hash becomes an empty
                        // string.
                        sendResp(this@PnWalletMainFragment.aaTopic!!, aaRequestId!!, txHash ?: "")
                        processWalletConnectResult()

                        // The deploy event is only posted when a hash came back.
                        txHash?.let { EventBus.getDefault().post(AADeploySuccessEvent(it)) }
                    }

                    override fun onError(error: ConnectError) {
                        SwapDialogState.animationDrawable?.stop()
                        SwapDialogState.dialog?.dismiss()
                        processWalletConnectResult()
                        // Error codes 10005 and 8005 also log the wallet out in a coroutine.
                        if (error.code == 10005 || error.code == 8005) {
                            lifecycleScope.launch {
                                WalletUtils.logout(ParticleWallet.wallet!!)
                            }
                        }
                    }

                }
            )
        } catch (e: Exception) {
            // Exceptions thrown synchronously, such as a null currTransHex, close the dialog but
            // send no session response.
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            e.printStackTrace()
        }
    }

    private fun syncWalletInfo() {
        // On non-EVM chains nothing is checked and no event is posted.
        if (!ParticleNetwork.isEvmChain()) {
            return
        }
        lifecycleScope.launch {
            try {
                // Logs out only wallets whose adapter exists and reports the address as
                // disconnected; wallets with no adapter are kept.
                DBService.walletInfoDao.getAllWallets().filter {
                    val connectAdapter = WalletUtils.getConnectAdapter(it)
                    connectAdapter != null && !connectAdapter.connected(it.address)
                }.forEach {
                    WalletUtils.logout(it)
                }

                // Posted after the logout pass even when nothing was logged out; an exception
                // skips it.
                EventBus.getDefault().post(ChainChangeEvent())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
