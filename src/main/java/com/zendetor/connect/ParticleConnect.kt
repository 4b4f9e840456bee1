/*
 * Sets up the network layer and the connect manager for a starting chain, then serves connect
 * adapters that a caller-supplied factory builds. init stores the factory, and then logInit reads
 * the adapters. That read is the first access to the lazy list, so the factory runs during init. A
 * missing or empty factory result makes init throw. Account and adapter queries filter the cached
 * list. Chain changes go to ConnectManager and ParticleNetwork together.
 */
package com.zendetor.connect

import android.app.Application
import android.content.Context
import android.util.Log
import com.alvalix.common.ConnectManager
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.activeLoginType
import com.alvalix.common.model.Chain
import com.zendetor.base.Env
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.DAppMetadata
import com.zendetor.connect.model.AdapterAccount
import com.wallet.connect.WalletConnectAdapterManager
import network.particle.chains.ChainInfo

object ParticleConnect {

    private var sdkInitialized = false

    private var createAdapters: (() -> List<IConnectAdapter>)? = null

    /**
     * Built on the first access from createAdapters. If building throws, the exception propagates
     * and the next access tries again. After a successful build, a later factory is not used.
     */
    private val adapters: List<IConnectAdapter> by lazy {
        lazyCreateAdapters()
    }

    @JvmStatic
    fun getAccounts(
        vararg chainTypes: ChainType
    ): List<AdapterAccount> = getAdapters(*chainTypes).map {
        // Each adapter is paired with its current accounts, so adapters without accounts still
        // appear with an empty list.
        AdapterAccount(it, it.accounts)
    }


    @JvmStatic
    fun getAdapterByAddress(publicAddress: String): List<IConnectAdapter> {
        // The address match ignores case, so "0xAbC" and "0xabc" select the same adapters, and
        // more than one adapter can match.
        return getAdapters().filter {
            it.accounts.any { l ->
                l.publicAddress.equals(publicAddress, true)
            }
        }
    }

    @JvmStatic
    fun getAdapters(
        vararg chainTypes: ChainType
    ): List<IConnectAdapter> {
        return if (chainTypes.isEmpty()) {
            // With no chain types, this returns a new mutable list holding every adapter, so
            // callers can't change the cached list.
            mutableListOf<IConnectAdapter>().apply {
                addAll(adapters)
            }
        } else {
            val items = chainTypes.toList()
            adapters.filter {
                // An adapter qualifies only if it supports every requested type: asking for EVM
                // and Solana excludes an adapter that lists only EVM.
                it.supportChains.containsAll(items)
            }
        }
    }


    /**
     * Only a name equal to "solana", ignoring case, maps to Solana. Any other name is treated as
     * EVM.
     */
    private fun getChainTypeByName(name: String) = when {
        name.equals("solana", true) -> ChainType.Solana
        else -> ChainType.EVM
    }

    @JvmStatic
    fun init(application: Application,
             env: Env,
             chain: ChainInfo,
             dAppData: DAppMetadata,
             createAdapters: (() -> List<IConnectAdapter>)? = null) {
        if (sdkInitialized) return
        ParticleNetwork.init(application, env, chain)

        ConnectManager.init(application,
            chain,
            Chain(chain.id, getChainTypeByName(chain.name)),
            dAppData, env == Env.DEV)

        // This must be set before logInit, because logInit's adapter read runs this factory.
        this.createAdapters = createAdapters

        logInit(chain)

        try {
            // A WalletConnect setup failure is logged and swallowed, so init still completes.
            WalletConnectAdapterManager.init(application, dAppData)
        } catch (e: Exception) {
            Log.e("ParticleConnect", "init WalletConnect error" + e.message)
        }
    }

    /**
     * Same setup as the other init, but with null dApp metadata and no WalletConnect setup.
     */
    @JvmStatic
    fun init(application: Context,
             env: Env,
             chain: ChainInfo,
             createAdapters: (() -> List<IConnectAdapter>)? = null) {
        if (sdkInitialized) return
        ParticleNetwork.init(application, env, chain)

        ConnectManager.init(application,
            chain,
            Chain(chain.id, getChainTypeByName(chain.name)),
            null, env == Env.DEV)

        this.createAdapters = createAdapters

        logInit(chain)
    }

    private fun lazyCreateAdapters(): List<IConnectAdapter> = mutableListOf<IConnectAdapter>().apply {
        val lst = createAdapters?.invoke()
        if (lst.isNullOrEmpty()) {
            // Reached when no factory was given or it returned an empty list.
            throw RuntimeException("adapters can not be empty")
        }
        addAll(lst)
    }


    private fun logInit(info: ChainInfo) {
        // Here the chain type comes from isEvmChain, not from the chain name.
        val chainType = if (info.isEvmChain) ChainType.EVM else ChainType.Solana
        val items = getAccounts(chainType).filter { it.accounts.isNotEmpty() }
        if (items.isNotEmpty()) {
            // Only the first adapter with accounts, and its first account, is reported. Nothing is
            // sent when no adapter has accounts.
            val publicAddress = items[0].accounts[0].publicAddress
            val connectAdapter = items[0].connectAdapter
            AnalyticsService.active(AnalyticsBody(
                loginType = connectAdapter.activeLoginType().value(),
                chainId = info.id,
                identity = publicAddress,
                walletAddress = publicAddress,
                action = AnalyticsAction.OPEN.value()
            ))
        }
    }


    fun getChainId() = ConnectManager.chainId

    fun getChainType() = ConnectManager.chainType

    @JvmStatic
    fun setChain(chain: ChainInfo) {
        // ConnectManager gets both the chain and its info, and ParticleNetwork gets the same info.
        ConnectManager.setChain(Chain(chain.id, getChainTypeByName(chain.name)))
        ConnectManager.setChainInfo(chain)
        ParticleNetwork.setChainInfo(chain)
    }

    @JvmStatic
    fun setWalletConnectV2SupportChainInfos(chains: List<ChainInfo>) {
        ConnectManager.setWalletConnectV2SupportChainInfos(chains)
    }
}
