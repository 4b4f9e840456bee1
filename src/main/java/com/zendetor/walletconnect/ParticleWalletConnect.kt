/*
 * Keeps one WalletConnect Core and Sign client setup per process and offers helpers to spot and
 * pair wc: links and to approve or reject session proposals. init must run before the other calls.
 * It builds the relay URL from the project id, initializes CoreClient with a manual connection,
 * opens the relay, initializes SignClient and installs ParticleWalletDelegate. Results of the
 * asynchronous SDK calls are only logged and never returned to callers. The isInit flag is the
 * only state, so later init calls are ignored even when they pass different metadata.
 */
package com.zendetor.walletconnect

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.model.Eth
import com.zendetor.base.utils.Constants
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.zendetor.walletconnect.jsonrpc.JsonRpcError
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.SignInterface
import com.walletconnect.sign.client.Sign

@Keep
@SuppressLint("StaticFieldLeak")
object ParticleWalletConnect {

    /**
     * Set before any SDK call, so a repeated init returns early even if the first one's
     * initialization reported an error.
     */
    private var isInit = false

    fun init(
        application: Application,
        dAppData: DAppMetadata,
    ) {
        if (isInit) {
            return
        }

        isInit = true

        val wcProjectUrl = "wss://${Constants.WALLET_CONNECT_PROD_RELAY_URL}?projectId=${dAppData.walletConnectProjectId}"

        val metadata = Core.Model.AppMetaData(
            name = dAppData.name,
            description = dAppData.description,
            url = dAppData.url,
            icons = listOf(dAppData.icon),
            redirect = dAppData.redirect
        )

        CoreClient.initialize(
            metaData = metadata,
            relayServerUrl = wcProjectUrl,
            connectionType = ConnectionType.MANUAL,
            application = application,
            onError = {
                Log.e("ParticleConnect", it.throwable.stackTraceToString())
            }
        )

        CoreClient.Relay.connect(onError = { error: Core.Model.Error ->
            Log.d("ParticleConnect", error.throwable.stackTraceToString())
        })

        val init = Sign.Params.Init(core = CoreClient)
        SignClient.initialize(
            init,
            onSuccess = {
                Log.e("ParticleConnect", "initialize success")
            },
            onError = {
                Log.e("ParticleConnect", it.throwable.stackTraceToString())
            }
        )

        // Default wallet delegate; callers can install their own through setWalletDelegate.
        SignClient.setWalletDelegate(delegate = ParticleWalletDelegate)
    }

    fun setWalletDelegate(delegate: SignInterface.WalletDelegate) {
        SignClient.setWalletDelegate(delegate)
    }

    fun setDappDelegate(delegate: SignInterface.DappDelegate) {
        SignClient.setDappDelegate(delegate)
    }

    fun delWCSessionStoreItem(topic: String) {
    }

    fun disconnect(context: Context, topic: String) {
    }

    fun isWCUri(url: String): Boolean {

        val uriStr = parseWCUri(url)

        // The false argument makes the prefix check case-sensitive.
        return if (uriStr.startsWith("wc:", false)) {
            val url = Uri.parse(uriStr.replace("wc:", "wc://"))
            val peerId = url.userInfo
            val peerMeta = url.host

            val hasPeerId = peerId != null && !peerId.isBlank()
            val hasPeerMeta = peerMeta != null && !peerMeta.isBlank()
            hasPeerId && hasPeerMeta
        } else {
            false
        }
    }

    fun parseWCUri(url: String): String {
        return if (url.startsWith("https://", false)) {
            val uri = Uri.parse(url)
            uri.getQueryParameter("uri") ?: url
        } else {
            url
        }
    }

    /**
     * Pairing completes asynchronously, and success or failure is only logged, so the caller gets
     * no signal.
     */
    fun connect(uri: String) {
        LogUtils.d("connect:${uri}")
        val pairing: Core.Params.Pair = Core.Params.Pair(uri)
        CoreClient.Pairing.pair(
            pairing,
            {
                LogUtils.d("connect:${it}")
            }, {
                LogUtils.e(it.throwable.stackTraceToString())
            }
        )
    }

    fun sendFailedResponse(topic: String, error: JsonRpcError) {
    }

    fun <T> sendSuccessResponse(topic: String, result: T) {
        LogUtils.d("sendSuccessResponse")
    }

    fun approveSession(
        proposerPublicKey: String,
        namespace: String,
        accounts: List<String>,
        chains: List<String>,
        methods: List<String> = Eth.defaultMethods,
        events: List<String> = Eth.defaultEvents
    ) {
        val extension = Sign.Model.Namespace.Session(
            chains = chains,
            accounts = accounts,
            methods = methods,
            events = events
        )

        // All chains, accounts, methods and events go under the single namespace key, for example
        // "eip155".
        val namespaces = mapOf(Pair(namespace, extension))

        val params = Sign.Params.Approve(
            proposerPublicKey = proposerPublicKey,
            namespaces = namespaces
        )
        SignClient.approveSession(
            params,
            onSuccess = {
                LogUtils.d("approveSession onSuccess:${it}")
            },
            onError = {
                LogUtils.e(it.throwable.stackTraceToString())
            }
        )
    }

    /**
     * Rejects the proposal named by the proposer key. The reason defaults to "rejected", and the
     * outcome is only logged.
     */
    fun rejectSession(proposerPublicKey: String, rejectionReason: String = "rejected") {
        val params = Sign.Params.Reject(
            proposerPublicKey = proposerPublicKey,
            reason = rejectionReason
        )
        SignClient.rejectSession(
            params,
            onSuccess = {
                LogUtils.d("rejectSession onSuccess:${it}")
            },
            onError = {
                LogUtils.e(it.throwable.stackTraceToString())
            }
        )
    }

}
