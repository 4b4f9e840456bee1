package com.zendetor.walletconnect

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import com.blankj.utilcode.util.e
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.model.Eth
import com.zendetor.base.utils.Constants
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.zendetor.walletconnect.jsonrpc.JsonRpcError
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.d
import com.walletconnect.ee3
import com.walletconnect.hx4
import com.walletconnect.l
import com.walletconnect.q35
import com.walletconnect.rh1
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.SignInterface
import com.walletconnect.sign.client.a
import com.walletconnect.sign.client.b

@Keep
@SuppressLint("StaticFieldLeak")
object ParticleWalletConnect {

    private var isInit = false

    fun init(
        application: Application,
        dAppData: DAppMetadata,
    ) {
        // The flag is set before any client setup and never reset, so later calls return at once,
        // even if this first setup fails or gets different metadata.
        if (isInit) {
            return
        }

        isInit = true

        // The project id travels as a query parameter on the relay socket address.
        val wcProjectUrl = "wss://${Constants.WALLET_CONNECT_PROD_RELAY_URL}?projectId=${dAppData.walletConnectProjectId}"

        val metadata = Core.Model.AppMetaData(
            name = dAppData.name,
            description = dAppData.description,
            url = dAppData.url,
            icons = d.o(dAppData.icon),
            redirect = dAppData.redirect
        )

        // With MANUAL, the relay does not open a connection by itself, so the explicit connect
        // below is required.
        CoreClient.initialize(
            metaData = metadata,
            relayServerUrl = wcProjectUrl,
            connectionType = ConnectionType.MANUAL,
            application = application,
            onError = {
                Log.e("ParticleConnect", rh1.G(it.throwable))
            }
        )

        CoreClient.relay.connect {
            q35.a.d(it.throwable)
        }

        val init = b.f(coreClient = CoreClient)
        SignClient.initialize(
            init,
            onSuccess = {
                Log.e("ParticleConnect", "initialize success")
            },
            onError = {
                Log.e("ParticleConnect", rh1.G(it.a))
            }
        )

        // ParticleWalletDelegate is the default; setWalletDelegate can replace it afterwards.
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

        // An https link is unwrapped first, so a wrapped pairing URI is tested the same way as a
        // bare one.
        val uriStr = parseWCUri(url)

        return if (hx4.J(uriStr, "wc:", false)) {
            // Uri.parse only fills userInfo and host for an authority that follows "//"; both must
            // pass the check for a true result.
            val url = Uri.parse(hx4.H(uriStr, "wc:", "wc://"))
            val peerId = url.userInfo
            val peerMeta = url.host

            val hasPeerId = peerId != null && !hx4.D(peerId)
            val hasPeerMeta = peerMeta != null && !hx4.D(peerMeta)
            hasPeerId && hasPeerMeta
        } else {
            false
        }
    }

    fun parseWCUri(url: String): String {
        return if (hx4.J(url, "https://", false)) {
            val uri = Uri.parse(url)
            // When the "uri" query parameter is absent, the whole https link is returned
            // unchanged.
            uri.getQueryParameter("uri") ?: url
        } else {
            url
        }
    }

    fun connect(uri: String) {
        e.a("connect:${uri}")
        val pairing: Core.Params.Pair = Core.Params.Pair(uri)
        // Pairing completes asynchronously; connect returns before it, and failures are only
        // logged, never reported to the caller.
        CoreClient.pairing.pair(
            pairing,
            {
                e.a("connect:${it}")
            }, {
                e.b(rh1.G(it.throwable))
            }
        )
    }

    fun sendFailedResponse(topic: String, error: JsonRpcError) {
    }

    fun <T> sendSuccessResponse(topic: String, result: T) {
        e.a("sendSuccessResponse")
    }

    fun approveSession(
        proposerPublicKey: String,
        namespace: String,
        accounts: List<String>,
        chains: List<String>,
        methods: List<String> = Eth.defaultMethods,
        events: List<String> = Eth.defaultEvents
    ) {
        val extension = a.f.b(
            chains = chains,
            accounts = accounts,
            methods = methods,
            events = events
        )

        val namespaces = l.k(ee3(namespace, extension))

        val params = b.a(
            proposerPublicKey = proposerPublicKey,
            namespaces = namespaces
        )
        // Success and failure are only logged; the caller receives no result.
        SignClient.approveSession(
            params,
            onSuccess = {
                e.a("approveSession onSuccess:${it}")
            },
            onError = {
                e.b(rh1.G(it.a))
            }
        )
    }

    fun rejectSession(proposerPublicKey: String, rejectionReason: String = "rejected") {
        val params = b.i(
            proposerPublicKey = proposerPublicKey,
            reason = rejectionReason
        )
        SignClient.rejectSession(
            params,
            onSuccess = {
                e.a("rejectSession onSuccess:${it}")
            },
            onError = {
                e.b(rh1.G(it.a))
            }
        )
    }

}
