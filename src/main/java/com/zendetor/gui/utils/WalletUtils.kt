/*
 * Manages the list of connected wallets and which one is selected, keeping the wallet table
 * (through DBService) and a JSON copy of the selected wallet in SharedPreferences in step. New
 * wallets get a display name from their type and how many wallets of that type already exist.
 * setWalletChain and logout change the selection and push the result into ParticleNetwork,
 * ParticleWallet and ParticleConnect. At start-up, initWalletChain rebuilds that state from the
 * saved JSON and can still read an older saved format.
 */
package com.zendetor.gui.utils

import android.content.Intent
import android.text.TextUtils
import androidx.annotation.Keep
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.walletconnect.LogoutEvent
import org.greenrobot.eventbus.EventBus
import network.particle.chains.ChainInfo

@Keep
object WalletUtils {

    /**
     * Makes the wallet the selected one: the DAO's updateSelectedStatus runs first, then the flag
     * is set and the wallet is saved. The same object is then written as JSON under
     * KEY_WALLET_SELECTED; passing false to SPUtils.put writes it with apply rather than commit.
     */
    private suspend fun selectedWallet(wallet: WalletInfo) {
        DBService.walletInfoDao.updateSelectedStatus()
        wallet.isSelected = 1
        DBService.walletInfoDao.addWallet(wallet)
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, GsonUtils.toJson(wallet), false)
    }

    fun cleanSelectedWallet() {
        // An empty string under the key means no wallet is selected, and both isWalletLogin and
        // initWalletChain treat it that way.
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, "", false)
    }

    /**
     * Builds an already-selected WalletInfo (the 1 argument) on the current ParticleNetwork chain,
     * but does not save it. For an IParticleConnectAdapter, stored wallets of that adapter's type
     * are deleted first, so getWalletName counts none of them.
     */
    suspend fun createSelectedWallet(address: String, adapter: IConnectAdapter): WalletInfo {
        if (adapter is IParticleConnectAdapter) {
            DBService.walletInfoDao.deleteWalletByType(adapter.name)
        }
        return WalletInfo.createWallet(
            address,
            ParticleNetwork.chainInfo.name,
            ParticleNetwork.chainInfo.id,
            1,
            getWalletName(adapter.name),
            adapter.name
        )
    }

    /**
     * The number suffix is one more than the count of stored wallets of this type. For example,
     * two EVMConnect wallets give the pn_eth prefix, the pn_wallet text and "3". Particle and
     * AuthCore names never carry a number.
     */
    suspend fun getWalletName(walletName: String): String {
        val existWallets = DBService.walletInfoDao.getAllWalletsByType(walletName);

        if (walletName == MobileWCWalletName.Particle.name || walletName == MobileWCWalletName.AuthCore.name) {
            val prefix = ParticleNetwork.context.getString(R.string.pn_particle_prefix)
            return "$prefix ${ParticleNetwork.context.getString(R.string.pn_wallet)}"
        } else if (walletName == MobileWCWalletName.SolanaConnect.name) {
            val prefix = ParticleNetwork.context.getString(R.string.pn_sol)
            return "$prefix ${ParticleNetwork.context.getString(R.string.pn_wallet)} ${existWallets.size + 1}"
        } else if (walletName == MobileWCWalletName.EVMConnect.name) {
            val prefix = ParticleNetwork.context.getString(R.string.pn_eth)
            return "$prefix ${ParticleNetwork.context.getString(R.string.pn_wallet)} ${existWallets.size + 1}"
        } else {
            // Any other type uses its raw adapter name as the prefix.
            return "$walletName ${ParticleNetwork.context.getString(R.string.pn_wallet)} ${existWallets.size + 1}"
        }
    }

    /**
     * Holds the JSON of the selected wallet.
     */
    val KEY_WALLET_SELECTED = "wallet_selected"

    suspend fun logout(wallet: WalletInfo, openIntent: Boolean = true) {
        // Check if there are other wallets.
        val walletNames = MobileWCWalletName.values().map { it.name }
        // The list is read before the delete so that the index below reflects the order before
        // removal.
        val allWallets = DBService.walletInfoDao.getConnectWallet(walletNames)

        // indexOf matches using WalletInfo's equals.
        val currentWalletIndex = allWallets.indexOf(wallet)

        DBService.walletInfoDao.deleteWallet(wallet.address, wallet.walletName)

        // Remove current wallet from the list
        val remainWallets = allWallets.toMutableList()
        remainWallets.removeAt(currentWalletIndex)

        // Clears the whole kv table on every logout, whether or not other wallets remain.
        DBService.kvDao.cleanAll()

        // When no wallets remain, the app's logged-in state is fully cleared and listeners are
        // told through EventBus.
        if (remainWallets.isEmpty()) {
            cleanSelectedWallet()

            if (openIntent) {
                try {
                    val intent = Intent()
                    intent.action = "network.particle.action.allwallet_exit"
                    // NEW_TASK lets the start succeed when the context is not an Activity. If
                    // nothing handles the action, the exception is caught and printed, and the
                    // event below is still posted.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ParticleNetwork.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            EventBus.getDefault().post(LogoutEvent())

        } else {
            // Only a removed selected wallet needs a replacement.
            if (wallet.isSelected != 1) {
                return
            }

            // Picks the wallet that moved into the removed slot, or the last one if the removed
            // wallet was at the end. With [A, B, C], removing B (index 1) leaves [A, C] and picks
            // C. Removing C (index 2) leaves [A, B], where 2 is not greater than 2, so it picks B.
            val newWallet = if (remainWallets.size > currentWalletIndex) {
                remainWallets[currentWalletIndex]
            } else {
                remainWallets.last()
            }

            newWallet.isSelected = 1

            // The new selection is saved with updateWallet. The SharedPreferences copy is not
            // written here; it is handed to ParticleWallet.setWallet.
            DBService.walletInfoDao.updateWallet(newWallet)

            ParticleWallet.setWallet(newWallet)
        }
    }

    suspend fun setWalletChain(wallet: WalletInfo) {

        // A chain that getChain cannot resolve falls back to Ethereum.
        val chain = ChainInfo.getChain(
            wallet.chainId,
            wallet.chainName
        ) ?: ChainInfo.Ethereum

        // In Biconomy mode, only chains that support ERC-4337 are kept. Otherwise the wallet
        // itself is rewritten to Ethereum before it is stored, so the saved record matches the
        // active chain.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            if (chain.isSupportedERC4337()) {
                ParticleNetwork.chainInfo = chain
                ParticleWallet.setWalletInfo(wallet)
                ParticleConnect.setChain(chain)
                selectedWallet(wallet)
            } else {
                ParticleNetwork.chainInfo = ChainInfo.Ethereum
                wallet.chainId = ChainInfo.Ethereum.id
                wallet.chainName = ChainInfo.Ethereum.name
                ParticleWallet.setWalletInfo(wallet)
                ParticleConnect.setChain(ChainInfo.Ethereum)
                selectedWallet(wallet)
            }
            return
        }

        // The global chain, ParticleWallet and ParticleConnect are updated before selectedWallet
        // saves, so the stored selection matches the live state.
        ParticleNetwork.chainInfo = chain
        ParticleWallet.setWalletInfo(wallet)
        ParticleConnect.setChain(chain)
        selectedWallet(wallet)
    }

    /**
     * Same as the adapter overload, but takes the type name directly and never deletes existing
     * wallets first.
     */
    suspend fun createSelectedWallet(address: String, walletName: String): WalletInfo {
        return WalletInfo.createWallet(
            address,
            ParticleNetwork.chainInfo.name,
            ParticleNetwork.chainInfo.id,
            1,
            getWalletName(walletName),
            walletName
        )
    }

    /**
     * Maps the type strings of the older saved format to current wallet names. Any unrecognised
     * type becomes Particle.
     */
    private fun oldWalletType2Name(type: String): String {
        return when (type) {
            "CONNET_WALLET" -> MobileWCWalletName.WalletConnect
            "CONNET_METAMASK" -> MobileWCWalletName.MetaMask
            "CONNET_TRUST" -> MobileWCWalletName.Trust
            "CONNET_IMTOKEN" -> MobileWCWalletName.ImToken
            "CONNET_RAINBOW" -> MobileWCWalletName.Rainbow
            "CONNET_BITKEEP" -> MobileWCWalletName.BitKeep
            "CONNET_PHANTOM" -> MobileWCWalletName.Phantom
            "ETH_IMPORT" -> MobileWCWalletName.EVMConnect
            "SOL_IMPORT" -> MobileWCWalletName.SolanaConnect
            else -> MobileWCWalletName.Particle
        }.name
    }

    /**
     * Fills in chainId for an older saved wallet. info.chainName chooses the chain family and
     * chainIdName chooses the network within it; for example, "Polygon" with "Mumbai" gives 80001.
     * A known family with an unmatched network leaves chainId unchanged.
     */
    private fun setChainId(info: WalletInfo, chainIdName: JsonElement) {
        when (info.chainName) {
            "Solana" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 101L
                chainIdName.asString == "Testnet" -> info.chainId = 102L
                chainIdName.asString == "Devnet" -> info.chainId = 103L
            }
            "Ethereum" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 1L
                chainIdName.asString == "Goerli" -> info.chainId = 5L
                chainIdName.asString == "Sepolia" -> info.chainId = 11155111
            }
            "BSC" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 56L
                chainIdName.asString == "Testnet" -> info.chainId = 97L
            }
            "Polygon" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 137L
                chainIdName.asString == "Mumbai" -> info.chainId = 80001L
            }
            "Avalanche" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 43114L
                chainIdName.asString == "Testnet" -> info.chainId = 43113L
            }
            "Fantom" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 250L
                chainIdName.asString == "Testnet" -> info.chainId = 4002L
            }
            "Arbitrum" -> when {
                chainIdName.asString == "One" -> info.chainId = 42161L
                chainIdName.asString == "Nova" -> info.chainId = 42170L
                chainIdName.asString == "Goerli" -> info.chainId = 421613L
            }
            "Moonbeam" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 1284L
                chainIdName.asString == "Testnet" -> info.chainId = 1287L
            }
            "Moonriver" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 1285L
                chainIdName.asString == "Testnet" -> info.chainId = 1287L
            }
            "Heco" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 128L
            }
            "Aurora" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 1313161554L
                chainIdName.asString == "Testnet" -> info.chainId = 1313161555L
            }
            "Optimism" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 10L
                chainIdName.asString == "Goerli" -> info.chainId = 420L
            }
            "KCC" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 321L
                chainIdName.asString == "Testnet" -> info.chainId = 322L
            }
            "Harmony" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 1666600000L
                chainIdName.asString == "Testnet" -> info.chainId = 1666700000L
            }
            "PlatON" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 210425L
                chainIdName.asString == "Testnet" -> info.chainId = 2206132L
            }
            "Tron" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 728126428L
                chainIdName.asString == "Shasta" -> info.chainId = 2494104990L
                chainIdName.asString == "Nile" -> info.chainId = 3448148188L
            }
            "OKC" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 66L
                chainIdName.asString == "Testnet" -> info.chainId = 65L
            }
            "ThunderCore" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 108L
                chainIdName.asString == "Testnet" -> info.chainId = 18L
            }
            "Cronos" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 25L
                chainIdName.asString == "Testnet" -> info.chainId = 338L
            }
            "OasisEmerald" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 42262L
                chainIdName.asString == "Testnet" -> info.chainId = 42261L
            }
            "Gnosis" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 100L
                chainIdName.asString == "Testnet" -> info.chainId = 10200L
            }
            "Celo" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 42220L
                chainIdName.asString == "Testnet" -> info.chainId = 44787L
            }
            "Klaytn" -> when {
                chainIdName.asString == "Mainnet" -> info.chainId = 8217L
                chainIdName.asString == "Testnet" -> info.chainId = 1001L
            }
            else -> info.chainId = 1L
        }
    }

    suspend fun getCurrentWallet(): WalletInfo? {
        return DBService.walletInfoDao.getSelectedWallet()
    }

    suspend fun getWallet(address: String, walletName: String): WalletInfo {
        return DBService.walletInfoDao.getWallet(address, walletName)
    }

    fun initWalletChain() {
        // getString returns an empty string when the key is missing, so no selection means no
        // changes.
        val connectJson = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)
        if (connectJson.isNotEmpty()) {
            val info = GsonUtils.fromJson(connectJson, WalletInfo::class.java)

            // An empty walletName marks the older format. The same JSON is parsed again as a raw
            // object to read its "type" and "chainIdName" fields, which the WalletInfo mapping
            // does not carry.
            if (TextUtils.isEmpty(info.walletName)) {
                // old format
                val keyShare = GsonUtils.fromJson(connectJson, JsonObject::class.java)
                keyShare.get("type")?.let {
                    info.walletName = oldWalletType2Name(it.asString)
                }
                keyShare.get("chainIdName")?.let {
                    setChainId(info, it)
                }
            }

            // The rebuilt wallet is used in memory only. Neither the database nor the saved JSON
            // is rewritten with the converted fields.
            ParticleWallet.setWalletInfo(info)
            ParticleConnect.setChain(
                ChainInfo.getChain(
                    info.chainId,
                    info.chainName
                ) ?: ChainInfo.Ethereum
            )
        }
    }

    /**
     * Uses the same Ethereum fallback as setWalletChain and initWalletChain.
     */
    fun getChainInfo(wallet: WalletInfo): ChainInfo {
        return ChainInfo.getChain(
            wallet.chainId,
            wallet.chainName
        ) ?: ChainInfo.Ethereum
    }

    fun getConnectAdapter(wallet: WalletInfo): IConnectAdapter? {
        return getConnectAdapter(wallet.walletName)
    }

    /**
     * Gathers every adapter whose name equals walletName and returns the first one, or null if
     * none match, so with duplicate names the first in getAdapters order wins.
     */
    fun getConnectAdapter(walletName: String): IConnectAdapter? {
        val adapters = mutableListOf<IConnectAdapter>()
        ParticleConnect.getAdapters().forEach { connector ->
            if (connector.name == walletName) {
                adapters.add(connector)
            }
        }
        return if (adapters.isNotEmpty()) adapters[0] else null
    }

    fun isParticleAdapter(wallet: WalletInfo): Boolean {
        // Returns false when no adapter matches, because null is not an IParticleConnectAdapter.
        return getConnectAdapter(wallet) is IParticleConnectAdapter
    }

    /**
     * Returns true only if a non-empty selection is saved and it parses as WalletInfo without
     * throwing. It does not check the database.
     */
    fun isWalletLogin(): Boolean {
        val connectJson = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)

        if (TextUtils.isEmpty(connectJson)) return false

        try {
            GsonUtils.fromJson(connectJson, WalletInfo::class.java)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
