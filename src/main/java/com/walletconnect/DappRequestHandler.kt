/*
 * Passes a web page's signing requests to the connected wallet adapter and sends the answers back
 * into the WebView. Each public entry point returns at once on EVM chains. Otherwise it reads its
 * input from the request's params and gets the adapter for the current wallet and the current
 * address. It hands both to the adapter together with a callback. On success the callback
 * re-encodes the Base64 signatures as Base58 and wraps them with the request id; on failure it
 * wraps the error code and message as an RpcError, and either reply is serialized to JSON and sent
 * through postResponse.
 */
package com.walletconnect

import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.WalletUtils
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException

class DappRequestHandler(
    val webView: WebView,
    val lifecycleScope: LifecycleCoroutineScope,
    val fm: FragmentManager
) {

    /**
     * One Gson instance serializes every ResponseData, success or error, so all replies share one
     * JSON shape.
     */
    val gson = Gson()

    @Throws(JSONException::class)
    fun signTransaction(requestData: RequestData) {
        // On EVM chains the method returns without calling the adapter or posting a reply, so only
        // non-EVM requests go further.
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        // Only the first param is used. The cast fails if params is not a list, and getString(0)
        // throws JSONException when the list is empty, which the @Throws passes on to callers.
        val transaction = JSONArray(requestData.payload.params as List<String>).getString(0)
        // The wallet must be set, or !! throws. When no adapter is found, the ?. call below does
        // nothing and no reply is posted.
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        val publicAddress = ParticleNetwork.getWalletAddress()
        adapter?.signTransaction(publicAddress, transaction, object : SignCallback {
            override fun onSigned(signature: String) {
                // The adapter returns the signature as Base64. Decoding it to raw bytes and
                // encoding them as Base58 gives the page the same bytes in a different alphabet.
                val encodeRes = Base58Utils.encode(Base64Utils.decode(signature))
                val response = ResponseData(requestData.id, ResponsePayload(encodeRes))
                val res = gson.toJson(response)
                postResponse(requestData, res)
            }

            override fun onError(error: ConnectError) {
                LogUtils.d("signTransaction error: ${error.message}")
                // The request id is kept so the page can match this error to its call, and the
                // null result field marks the reply as failed.
                val errorResponse =
                    ResponseData(
                        requestData.id,
                        ResponsePayload(null, RpcError(error.code, error.message))
                    )
                val errRes = gson.toJson(errorResponse)
                postResponse(requestData, errRes)
            }

        })
    }

    @Throws(JSONException::class)
    fun personalSign(requestData: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        // As in signTransaction, only the first param is signed and any other entries are ignored.
        val message = JSONArray(requestData.payload.params as List<String>).getString(0)
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        val publicAddress = ParticleNetwork.getWalletAddress()
        LogUtils.d("personalSign: $message")
        adapter?.signMessage(publicAddress, message, object : SignCallback {
            override fun onSigned(signature: String) {
                val decodeRes = Base58Utils.encode(Base64Utils.decode(signature))
                val response = ResponseData(requestData.id, ResponsePayload(decodeRes))
                val res = gson.toJson(response)
                postResponse(requestData, res)
            }

            override fun onError(error: ConnectError) {
                LogUtils.d("personalSign error: ${error.message}")
                val errorResponse =
                    ResponseData(
                        requestData.id,
                        ResponsePayload(null, RpcError(error.code, error.message))
                    )
                val errRes = gson.toJson(errorResponse)
                postResponse(requestData, errRes)
            }

        })
    }

    fun signAllTransactions(requestData: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        @Suppress("UNCHECKED_CAST") val params =
            requestData.payload.params as List<String>
        // Every param is a transaction, and all of them are passed as one array in the order the
        // page sent them.
        val txStr = params.toTypedArray()
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        val publicAddress = ParticleNetwork.getWalletAddress()
        adapter?.signAllTransactions(publicAddress, txStr, object : SignAllCallback {
            override fun onSigned(signatures: List<String>) {
                // Each signature is re-encoded in the order the adapter lists them, so three
                // transactions give a list of three Base58 strings. The list is sized up front to
                // signatures.size.
                val newSignature = ArrayList<String>(signatures.size)
                for (signature in signatures) {
                    newSignature.add(Base58Utils.encode(Base64Utils.decode(signature)))
                }
                val response = ResponseData(requestData.id, ResponsePayload(newSignature))
                val res = gson.toJson(response)
                postResponse(requestData, res)
            }

            override fun onError(error: ConnectError) {
                val errorResponse =
                    ResponseData(
                        requestData.id,
                        ResponsePayload(null, RpcError(error.code, error.message))
                    )
                val errRes = gson.toJson(errorResponse)
                postResponse(requestData, errRes)
            }
        })
    }

    @Throws(JSONException::class)
    fun signAndSendTransaction(requestData: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        val params = requestData.payload.params as List<String>
        val message = JSONArray(params).getString(0)
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        val publicAddress = ParticleNetwork.getWalletAddress()
        connectAdapter?.signAndSendTransaction(
            publicAddress,
            message,
            object : TransactionCallback {
                override fun onTransaction(result: String?) {
                    // The result must not be null. It is read as Base64 and returned as a single
                    // Base58 string.
                    val tx = Base58Utils.encode(Base64Utils.decode(result!!))
                    val response = ResponseData(requestData.id, ResponsePayload(tx))
                    val res = gson.toJson(response)
                    postResponse(requestData, res)
                }

                override fun onError(error: ConnectError) {
                    val errorResponse =
                        ResponseData(
                            requestData.id,
                            ResponsePayload(null, RpcError(error.code, error.message))
                        )
                    val errRes = gson.toJson(errorResponse)
                    postResponse(requestData, errRes)
                }

            })
    }

    /**
     * webView.post puts the runnable on the UI thread's message queue. The reply therefore runs
     * there whatever thread the adapter's callback used, and replies run in the order they were
     * posted.
     */
    fun postResponse(data: RequestData, res: String) {
        LogUtils.d("postResponse: $res")
        val responseTask = PostResponseRunnable(webView, data, res)
        webView.post(responseTask)
    }

}
