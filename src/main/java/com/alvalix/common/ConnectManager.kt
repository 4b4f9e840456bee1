/*
 * Holds process-wide connection state: the current chain, its ChainInfo, optional dApp metadata,
 * the WalletConnect chain list, a debug flag and a redirect callback. init must run before
 * anything reads context, chain or chainInfo, because those are lateinit and throw until assigned.
 * setChain replaces the chain and notifies every registered ChainChangeCallback, but only when the
 * id or the type differs. The credential and redirect strings are rebuilt from app metadata on
 * every read.
 */
package com.alvalix.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.alvalix.common.model.Chain
import com.alvalix.common.utils.AppUtils
import com.alvalix.common.utils.PrefUtils
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.utils.Base64Utils
import network.particle.chains.ChainInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

@Keep
@SuppressLint("StaticFieldLeak")
object ConnectManager {

    /**
     * Backed by ConcurrentHashMap, so adding a callback twice keeps one entry, and setChain's
     * iteration does not throw if another thread adds or removes callbacks meanwhile.
     */
    private val chainCallbacks = Collections.newSetFromMap(ConcurrentHashMap<ChainChangeCallback, Boolean>())
    lateinit var context: Context
        private set
    private lateinit var chain: Chain
    private lateinit var chainInfo: ChainInfo
    private var walletConnectSupportChains: List<ChainInfo>? = null
    private var dAppData: DAppMetadata? = null
    private var isDebug: Boolean = false

    /**
     * Joins the project id and client key with a colon and Base64-encodes the pair after "Basic ",
     * the HTTP Basic authorization form; id "p" and key "k" give "Basic " plus the encoding of
     * "p:k".
     */
    val particleBasicCredentials: String
        get() {
            val credentials = "${AppUtils.getMetaData(context, "particle.network.project_id")}:${
                AppUtils.getMetaData(context, "particle.network.project_client_key")
            }"
            return "Basic ${Base64Utils.encode(credentials.toByteArray())}"
        }
    val redirectUrl: String
        get() = "connect${AppUtils.getMetaData(context, "particle.network.app_id")}://"

    internal var redirectCallback: ((Uri) -> Unit)? = null

    fun init(
        context: Context,
        chainInfo: ChainInfo,
        chain: Chain,
        dAppData: DAppMetadata? = null,
        isDebug: Boolean = false
    ) {
        this.context = context
        this.chain = chain
        this.dAppData = dAppData
        this.chainInfo = chainInfo
        PrefUtils.init(context)
        this.isDebug = isDebug
    }

    fun getChain(): Chain = chain

    /**
     * Reads the lateinit chain, so this throws if init has not run yet.
     */
    val chainId: Long
        get() = getChain().id
    val chainType: ChainType
        get() = getChain().type

    fun getChainInfo(): ChainInfo = chainInfo

    fun addChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.add(cb)
    }

    fun removeChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.remove(cb)
    }

    fun clearChainChangeCallbacks() {
        chainCallbacks.clear()
    }

    fun setChain(chain: Chain) {
        // Equal id and type count as no change, so setting the current chain again fires no
        // callbacks.
        if (getChain().id == chain.id && getChain().type == chain.type) {
            return
        }
        this.chain = chain

        // Each callback receives the new chain; one that throws is logged, and the rest still run.
        chainCallbacks.forEach {
            try {
                it.onChainChange(getChain())
            } catch (e: Exception) {
                e.printStackTrace() // handle exception if any callback fails
            }
        }
    }

    fun setChainInfo(chainInfo: ChainInfo) {
        this.chainInfo = chainInfo
    }

    fun getWalletConnectSupportChains(): List<ChainInfo>? {
        return this.walletConnectSupportChains
    }

    fun setWalletConnectV2SupportChainInfos(chainInfos: List<ChainInfo>) {
        this.walletConnectSupportChains = chainInfos
    }

    fun getDAppData(): DAppMetadata? {
        return this.dAppData
    }

    fun isDebug(): Boolean {
        return this.isDebug
    }

    /**
     * Keeps only the latest callback; a second call replaces the first.
     */
    fun handleRedirectResult(callback: (Uri) -> Unit) {
        this.redirectCallback = callback
    }
}
