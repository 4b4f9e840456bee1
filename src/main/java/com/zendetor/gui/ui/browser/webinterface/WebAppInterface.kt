/*
 * Bridges JavaScript in a WebView to native wallet handlers. The page calls postRequest with a
 * JSON string, which Gson parses into RequestData and which is dispatched on payload.method. EVM
 * methods go to a new EvmRequestHandler and "sol_" methods to a new DappRequestHandler. Some
 * handler methods are called directly, and others run inside a coroutine on the shared lifecycle
 * scope. Unknown methods are forwarded as generic EVM RPC, but only on an EVM chain.
 */
package com.zendetor.gui.ui.browser.webinterface

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.walletconnect.DappRequestHandler
import com.walletconnect.EvmRequestHandler
import com.walletconnect.disconnectCoroutine
import com.walletconnect.ethAccounts
import com.walletconnect.EthBlockNumberCoroutine
import com.walletconnect.EthChainIdCoroutine
import com.walletconnect.ethEstimateGasCoroutine
import com.walletconnect.EthGetBalanceLambda
import com.walletconnect.ethGetBlockByNumberCoroutine
import com.walletconnect.ethRequestAccounts
import com.walletconnect.EvmRpcCoroutine
import com.walletconnect.solConnectCoroutine
import com.zennerio.browser.data.RequestData
import kotlinx.coroutines.launch

@Keep
class WebAppInterface(
    private val webView: WebView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fm: FragmentManager,
    private val context: Activity
) {
    /**
     * One Gson instance is reused to parse every request.
     */
    val gson = Gson()

    /**
     * WebView calls this on its own JavaScript thread, not the main thread. Branches that call a
     * handler directly run there, while the launch blocks move work onto lifecycleScope, whose
     * dispatcher is the main thread.
     */
    @JavascriptInterface
    @Keep
    public fun postRequest(json: String) {
        LogUtils.d("postRequest: $json")
        // This catch covers only the synchronous part: bad JSON, or a missing payload that Gson
        // leaves null despite the Kotlin type. Exceptions thrown inside the launched coroutines go
        // to the scope, not here.
        try {
            val data: RequestData = gson.fromJson(json, RequestData::class.java)
            // For example, {"payload":{"method":"eth_chainId"}} selects the eth_chainId branch.
            // Add-chain and switch-chain share one handler method.
            when (data.payload.method) {
                "wallet_addEthereumChain", "wallet_switchEthereumChain" ->
                    EvmRequestHandler(webView, lifecycleScope, fm, context).walletSwitchEthereumChain(data)

                "eth_sendTransaction" ->
                    EvmRequestHandler(webView, lifecycleScope, fm, context).ethSendTransaction(data)

                "eth_estimateGas" -> {
                    // Each request builds its own handler, so this class carries no state between
                    // requests.
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        ethEstimateGasCoroutine(data, r)
                    }
                }
                "eth_getBlockByNumber" -> {
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        ethGetBlockByNumberCoroutine(data, r)
                    }
                }
                "eth_blockNumber" -> {
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        EthBlockNumberCoroutine(data, r)
                    }
                }
                "eth_getBalance" -> {
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        EthGetBalanceLambda(data, r).run()
                    }
                }
                "eth_signTypedData", "eth_signTypedData_v4" -> {
                    EvmRequestHandler(webView, lifecycleScope, fm, context).ethSignTypedDataV4(data)
                }
                "personal_sign" -> {
                    EvmRequestHandler(webView, lifecycleScope, fm, context).personalSign(data)
                }
                "eth_requestAccounts" -> {
                    val r = EvmRequestHandler(
                        webView, lifecycleScope, fm,
                        context
                    )
                    // The handler is built before this check, and a non-EVM chain returns from
                    // postRequest without dispatching anything.
                    if (!ParticleNetwork.getChainInfo().isEvmChain) return
                    r.lifecycleScope.launch {
                        r.ethRequestAccounts(data)
                    }
                }
                "eth_accounts" -> {
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    if (!ParticleNetwork.getChainInfo().isEvmChain) return
                    r.lifecycleScope.launch {
                        ethAccounts(data, r)
                    }
                }
                "eth_chainId" -> {
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        // This constructs EthChainIdCoroutine and then invokes it with the
                        // trailing ().
                        EthChainIdCoroutine(data, r)()
                    }
                }
                /**
                 * 以下Sol方法
                 */
                "sol_disconnect" -> {
                    val r = DappRequestHandler(webView, lifecycleScope, fm)
                    // The Solana chain checks are the inverse of the EVM ones: they return when
                    // the current chain is EVM.
                    if (ParticleNetwork.getChainInfo().isEvmChain) return
                    r.lifecycleScope.launch {
                        r.disconnectCoroutine(data)
                    }
                }
                "sol_signTransaction" -> {
                    LogUtils.d("sol_signTransaction")
                    // The Solana signing branches run directly with no chain check, unlike
                    // sol_connect and sol_disconnect.
                    DappRequestHandler(webView, lifecycleScope, fm).signTransaction(data)
                }
                "sol_signAllTransactions" -> {
                    DappRequestHandler(webView, lifecycleScope, fm).signAllTransactions(data)
                }
                "sol_signMessage" -> {
                    DappRequestHandler(webView, lifecycleScope, fm).personalSign(data)
                }
                "sol_connect" -> {
                    val r = DappRequestHandler(webView, lifecycleScope, fm)
                    if (ParticleNetwork.getChainInfo().isEvmChain) return
                    r.lifecycleScope.launch {
                        solConnectCoroutine(data, r)
                    }
                }
                "sol_signAndSendTransaction" -> {
                    DappRequestHandler(webView, lifecycleScope, fm).signAndSendTransaction(data)
                }
                else -> {
                    // Any method not listed above is dropped on non-EVM chains and otherwise
                    // passed through as a raw EVM RPC call.
                    if (!ParticleNetwork.getChainInfo().isEvmChain) return
                    val r = EvmRequestHandler(webView, lifecycleScope, fm, context)
                    r.lifecycleScope.launch {
                        EvmRpcCoroutine(data, r)()
                    }
                }
            }
        } catch (exception: Exception) {
            // The failure is only printed, and nothing is sent back to the page from here.
            exception.printStackTrace()
        }
    }
}
