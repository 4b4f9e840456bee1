/*
 * Serves EVM JSON-RPC requests from a dapp page in a WebView: sending transactions, personal_sign,
 * eth_signTypedData_v4 and wallet_switchEthereumChain. Each handler returns at once on a non-EVM
 * chain. Otherwise it reads the request's params, hands the work to the wallet's connect adapter,
 * and answers through postResponse with the request id. Every adapter error goes through
 * handleAuthError before the error response is posted. Chain switching shows a confirmation
 * fragment, and on approval it updates the wallet, posts a ChainChangeEvent and tells the page
 * about the new chain.
 */
package com.walletconnect

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.HexUtils
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ParticleWallet.setWallet
import com.zendetor.gui.ParticleWallet.supportChainInfos
import com.zendetor.gui.ParticleWallet.wallet
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.utils.WalletUtils.getConnectAdapter
import com.zendetor.gui.utils.WalletUtils.logout
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError
import java.nio.charset.Charset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import org.web3j.utils.Numeric

/**
 * Needs the WebView that answers are posted to, a lifecycle scope for coroutines, and the fragment
 * manager that hosts the chain-switch dialog.
 */
class EvmRequestHandler(
    val webView: WebView,
    val lifecycleScope: LifecycleCoroutineScope,
    val fm: FragmentManager,
    context: Activity,
) {
    /**
     * One Gson instance serializes every ResponseData that this handler sends back.
     */
    val gson = Gson()

    /**
     * On a non-EVM chain this returns without posting any response. Otherwise the first param is
     * read as JSON text and sent by one of two paths, chosen by isBiconomyModeEnable.
     */
    fun ethSendTransaction(requestData: RequestData) {
        val chainInfo = ParticleNetwork.getChainInfo()
        if (!chainInfo.isEvmChain) {
            return
        }
        val params = requestData.payload.params as List<String>
        var txstr = JSONArray(params).getString(0)
        // On this path only to, value and data are kept from the request. The transaction is
        // rebuilt and encoded, and other fields such as from or gas are not passed on.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            LogUtils.d("ethSendTransaction: $txstr")
            val adapter = getConnectAdapter(wallet!!)
            val json = JSONObject(txstr)
            val amount = json.optString("value")
            val to = json.optString("to")
            val data = json.optString("data")
            // The encoding is chosen by the current chain: EIP-1559 data when the chain supports
            // it, legacy data otherwise.
            txstr = if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
                EIP1559TransactionData(
                    null,
                    null,
                    to,
                    amount,
                    data
                ).encode()
            } else {
                LegacyTransactionData(
                    null,
                    null, to, amount, data
                ).encode()
            }
            // The transaction is signed with the EOA address and FeeModeNative, and the callback
            // turns the adapter's outcome into a response for this request id.
            adapter!!.signAndSendTransaction(
                ParticleNetwork.getEOAPublicAddress(),
                txstr,
                FeeModeNative(),
                object : TransactionCallback {
                    // The adapter's code and message become an RpcError. handleAuthError runs
                    // before the response is posted, so codes 8005 or 10005 also start a logout.
                    override fun onError(error: ConnectError) {
                        LogUtils.d("ethSendTransaction error: " + error.message)
                        val rpcError = RpcError(error.code, error.message)
                        val responsePayload = ResponsePayload(null, rpcError)
                        val responseData = ResponseData(requestData.id, responsePayload)
                        handleAuthError(error.code)
                        val jsonResponse = gson.toJson(responseData)
                        postResponse(requestData, jsonResponse)
                    }

                    // The adapter's string is posted unchanged as the result. A null is passed
                    // through as a null result.
                    override fun onTransaction(transactionData: String?) {
                        val responsePayload = ResponsePayload(transactionData, null)
                        val responseData = ResponseData(requestData.id, responsePayload)
                        val jsonResponse = gson.toJson(responseData)
                        postResponse(requestData, jsonResponse)
                    }
                })
        } else {
            // On this path the request's JSON is kept and only missing fields are filled in before
            // it is turned into an EVMTransaction.
            val json = JSONObject(txstr)
            val type = json.optString("type")
            val gas = json.optString("gas")
            val gasPrice = json.optString("gasPrice")
            var value = json.optString("value")
            val gasLimit = json.optString("gasLimit")
            val from = json.optString("from")
            val to = json.optString("to")
            val txdata = json.optString("data")
            // A missing type defaults to the chain's style. On an EIP-1559 chain a request with no
            // type gets "0x2", and on other chains it gets "0x0".
            if (TextUtils.isEmpty(type)) {
                json.put("type", if (chainInfo.isEIP1559Supported()) "0x2" else "0x0")
            }
            // A missing value is written back as "0x0", so both the estimate and the final JSON
            // carry a value.
            if (TextUtils.isEmpty(value)) {
                value = "0x0"
                json.put("value", value)
            }
            
            // Both branches yield a Job, so the completion handler below is the single place the
            // send happens. When gasLimit is given, the empty launch completes at once.
            val deferred = if (TextUtils.isEmpty(gasLimit)) {
                lifecycleScope.async {
                    if (TextUtils.isEmpty(value))
                        value = "0x0"
                    // The estimate uses from, to, value and data, and its result is stored as
                    // gasLimit in the same JSON object that is serialized later.
                    val gasLimit = EvmGasLogic.getEthTokenNFTEstimateGas(from, to, value, txdata)
                    json.put("gasLimit", gasLimit)
                }
            } else {
                lifecycleScope.launch { }
            }
            // The handler runs once the Job finishes. cause is non-null only if the estimate threw
            // or the scope was cancelled.
            deferred.invokeOnCompletion { cause ->
                if (cause != null) {
                    LogUtils.e("ethSendTransaction gas estimation failed: " + cause.message)
                    // A failed estimate is answered like the adapter's system error (10000); a
                    // cancelled one (the screen is gone) is not answered.
                    if (cause !is CancellationException) {
                        val rpcError = RpcError(10000, cause.message ?: cause.toString())
                        postResponse(requestData, gson.toJson(ResponseData(requestData.id, ResponsePayload(null, rpcError))))
                    }
                    return@invokeOnCompletion
                }
                // Serialization happens only after the job completes, so an estimated gasLimit is
                // included.
                val content = json.toString()
                LogUtils.e("ethSendTransaction: $content")
                val evmTransaction = EVMTransactionUtil.createTransactionWithJson(content)
                // This path signs with getWalletAddress, not the EOA address used in the other
                // branch. TransactionSignCallback is given this handler and the request so it can
                // reply.
                val adapter: IConnectAdapter = getConnectAdapter(wallet!!)!!
                adapter.signAndSendTransaction(
                    ParticleNetwork.getWalletAddress(),
                    evmTransaction,
                    TransactionSignCallback(this, requestData),
                )
            }
        }
    }

    /**
     * The first param is the hex message. The decoded text is only logged, and the original
     * hexString, 0x prefix included, is what gets signed.
     */
    fun personalSign(requestData: RequestData) {
        val chainInfo = ParticleNetwork.getChainInfo()
        if (!chainInfo.isEvmChain) {
            return
        }
        val params = requestData.payload.params as List<String>
        val hexString = JSONArray(params).getString(0)
        var msgSignStr = hexString.removePrefix("0x")
        var result = ""
        // An empty message, such as "0x", skips decoding and logs an empty result.
        if (msgSignStr != "") {
            // Decode the hex message to text for logging
            val data = msgSignStr.replace(" ", "")
            // Each pair of hex digits makes one byte. A 6-digit string gives 3 bytes, and a
            // 7-digit one also gives 3, because the last digit is dropped.
            val byteArray = ByteArray(data.length / 2)
            var i = 0
            while (i < byteArray.size) {
                // A pair that is not hex is reported and leaves that byte as 0. Decoding goes on
                // with the next pair.
                try {
                    byteArray[i] = (data.substring(i * 2, i * 2 + 2).toInt(16) and 0xFF).toByte()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                i++
            }
            // If UTF-8 decoding throws, the hex text itself is logged instead.
            result = try {
                String(byteArray, Charset.forName("utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                data
            }
        }
        val connectAdapter = getConnectAdapter(wallet!!)!!
        // isConnected is only logged. Signing goes ahead either way.
        val isConnected = connectAdapter.connected(ParticleNetwork.getWalletAddress())
        LogUtils.d("personalSign: $result", "isConnected: $isConnected")
        connectAdapter.signMessage(
            ParticleNetwork.getEOAPublicAddress(),
            hexString,
            object : SignCallback {
                override fun onError(error: ConnectError) {
                    LogUtils.d("personalSign error: " + error.message)
                    val rpcError = RpcError(error.code, error.message)
                    val responsePayload = ResponsePayload(null, rpcError)
                    val responseData = ResponseData(requestData.id, responsePayload)
                    handleAuthError(error.code)
                    val jsonResponse = gson.toJson(responseData)
                    postResponse(requestData, jsonResponse)
                }

                override fun onSigned(signature: String) {
                    LogUtils.d("personalSign signature: $signature")
                    val responsePayload = ResponsePayload(signature)
                    val responseData = ResponseData(requestData.id, responsePayload)
                    val jsonResponse = gson.toJson(responseData)
                    postResponse(requestData, jsonResponse)
                }
            }
        )
    }

    /**
     * Only codes 8005 and 10005 lead to a logout, which runs in a coroutine. Every other code is
     * left to the error response alone.
     */
    fun handleAuthError(errorCode: Int) {
        // Log out on these error codes
        if (errorCode == 8005 || errorCode == 10005) {
            lifecycleScope.launch {
                logout(wallet!!)
            }
        }
    }

    /**
     * The reply is posted as a runnable because adapter callbacks may arrive off the main thread,
     * while WebView calls must run on the UI thread.
     */
    fun postResponse(requestData: RequestData, jsonResponse: String) {
        LogUtils.d("postResponse: $jsonResponse")
        val runnable = PostResponseRunnable(webView, requestData, jsonResponse)
        webView.post(runnable)
    }

    /**
     * Params follow the eth_signTypedData_v4 order, so index 1 holds the typed-data JSON. Its
     * bytes are sent to signTypedData as 0x-prefixed hex, with the wallet address.
     */
    fun ethSignTypedDataV4(requestData: RequestData) {
        val chainInfo = ParticleNetwork.getChainInfo()
        if (!chainInfo.isEvmChain) {
            return
        }
        val params = requestData.payload.params as List<String>
        val content = JSONArray(params).getString(1)
        LogUtils.d("ethSignTypedDataV4: $content")
        val connectAdapter = getConnectAdapter(wallet!!)!!

        val data = HexUtils.encodeWithPrefix(content.toByteArray())
        connectAdapter.signTypedData(
            ParticleNetwork.getWalletAddress(),
            data,
            object : SignCallback {
                override fun onError(error: ConnectError) {
                    LogUtils.d("signTypedData onError: $error")
                    val rpcError = RpcError(error.code, error.message)
                    val responsePayload = ResponsePayload(null, rpcError)
                    val responseData = ResponseData(requestData.id, responsePayload)
                    handleAuthError(error.code)
                    val jsonResponse = gson.toJson(responseData)
                    postResponse(requestData, jsonResponse)
                }

                override fun onSigned(signature: String) {
                    LogUtils.d("signTypedData onSigned: $signature")
                    val responsePayload = ResponsePayload(signature)
                    val responseData = ResponseData(requestData.id, responsePayload)
                    val jsonResponse = gson.toJson(responseData)
                    postResponse(requestData, jsonResponse)
                }
            }
        )
    }

    /**
     * The requested chainId is hex, so "0x89" parses to 137. It is looked up in supportChainInfos,
     * and if no chain matches, no response or dialog follows.
     */
    fun walletSwitchEthereumChain(requestData: RequestData) {
        val chainInfo = ParticleNetwork.getChainInfo()
        if (!chainInfo.isEvmChain) {
            return
        }
        val params = requestData.payload.params as List<String>
        val json = JSONArray(params).getJSONObject(0)
        val newChainId = json.getString("chainId")
        val chainId = Numeric.toBigInt(newChainId).toLong()
        val nowChainInfo = supportChainInfos.find { it.id == chainId }
        // In this mode the target chain must support ERC-4337. An unknown chain fails this test
        // too, because a null result is not true, and it gets a 4001 error.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            if (nowChainInfo?.isSupportedERC4337() != true) {
                val responseData = ResponseData(
                    requestData.id,
                    ResponsePayload(
                        null,
                        RpcError(
                            4001,
                            "in Biconomy Mode current chain not supported  "
                        )
                    )
                )

                val jsonArrayResponse = gson.toJson(responseData)
                postResponse(requestData, jsonArrayResponse)
                return;
            }
        }

        // The dialog shows the requesting page's origin and the target chain id, and the listener
        // below answers the request.
        nowChainInfo?.let { info ->
            SwitchChainFragment.show(
                host = requestData.origin,
                chainId = chainId,
                fm = fm,
                chainSwitchListener = object : SwitchChainListener {
                    // On approval the wallet's chain name and id are set, a ChainChangeEvent is
                    // posted, and an empty success response is sent. The page is then told about
                    // the chain id read back from ParticleNetwork, so 137 becomes "0x89".
                    override fun onApprove() {
                        lifecycleScope.launch {
                            setWallet(wallet!!.also { w ->
                                w.chainName = info.name
                                w.chainId = info.id
                            })
                            EventBus.getDefault().post(ChainChangeEvent(info))
                            val responseData = ResponseData(requestData.id)
                            val jsonArrayResponse = gson.toJson(responseData)
                            postResponse(requestData, jsonArrayResponse)
                            // Execute the JavaScript function in the WebView
                            val currentHexChaninId =
                                "0x${java.lang.Long.toHexString(ParticleNetwork.getChainInfo().id)}"
                            // JSONObject.quote turns the network name into a quoted, escaped
                            // JavaScript string for the window lookup.
                            val script = "window[" + JSONObject.quote(requestData.network) +
                                    "].onChainChanged('" + currentHexChaninId + "')"
                            webView.post {
                                webView.evaluateJavascript(script) {}
                            }
                        }
                    }

                    // Rejection answers with code 4001. It calls the page's postResponse directly
                    // with the JSON quoted as a string literal, rather than going through this
                    // class's postResponse.
                    override fun onReject() {
                        val responseData = ResponseData(requestData.id,

                            ResponsePayload(
                                null,
                                RpcError(
                                    4001,
                                    "User rejected the request"
                                )
                            ))
                        // Generate a JSON response
                        val jsonResponse = gson.toJson(responseData)
                        LogUtils.d("onReject postResponse: $jsonResponse")
                        val script =
                            "window[" + JSONObject.quote(requestData.network) +
                                    "].postResponse(" + JSONObject.quote(jsonResponse) + ")"
                        webView.post {
                            webView.evaluateJavascript(
                                script
                            ) {}
                        }
                    }
                },
            )
        }
    }

}
