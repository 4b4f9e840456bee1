/*
 * Configures a wallet UI SDK from one process-wide object. init runs once: it creates and destroys
 * a WebView, sets up the wallet chain, installs a shared Coil image loader, and works out the
 * supported chains and their EVM/non-EVM mix. The chain list comes from the caller's supportChain,
 * or else from ChainInfo.getAllChains filtered by mainnet. It lands in supportChainInfos, which
 * initSupportType reduces to a SupportChainType. Most other members write display or feature flags
 * into ParticleWalletSetting or PrefUtils, often as pairs where a ParticleNetwork extension and a
 * plain static function reach the same setting. The address getters and buy pages read the wallet
 * field, so setWalletInfo must have run before them.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import androidx.annotation.Keep
import com.alvalix.common.IConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isTron
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.WebUrlBuilder
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.walletconnect.models.WCPeerMeta
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.walletconnect.getChainNameVersion
import com.walletconnect.getEOA
import com.walletconnect.isParticle
import okhttp3.OkHttpClient
import network.particle.chains.ChainInfo

@Keep
object ParticleWallet {

    /**
     * This is set to true before any setup work runs. A second init call therefore returns at
     * once, even if the first call failed partway through.
     */
    private var sdkInitialized = false

    /**
     * The caller's own chain list. initSupportChain treats null and an empty list the same way and
     * falls back to the built-in chains.
     */
    private var supportChain: List<ChainInfo>? = null

    /**
     * The current wallet, which is null until setWalletInfo runs. The address getters dereference
     * it with !!, so calling them before a wallet is set throws NullPointerException.
     */
    internal var wallet: WalletInfo? = null

    @JvmStatic
    fun getWallet(): WalletInfo? = wallet

    /**
     * The chain list the SDK actually uses. It stays empty until initSupportChain first runs from
     * setSupportChain.
     */
    internal var supportChainInfos: List<ChainInfo> = ArrayList()

    /**
     * Reading this before init or setSupportChain throws UninitializedPropertyAccessException,
     * because only initSupportType assigns it.
     */
    lateinit var supportChainType: SupportChainType

    @JvmStatic
    fun init(context: Context, supportChain: List<ChainInfo>? = null): ParticleWallet {
        if (sdkInitialized) {
            return this
        }
        sdkInitialized = true
        try {
            // Any exception from creating the WebView is swallowed, so devices where it cannot be
            // built still finish init.
            WebView(context.applicationContext).destroy()
        } catch (e: Exception) {
        }
        WalletUtils.initWalletChain()
        // Set up the shared image loader
        val applicationContext = context.applicationContext
        // The application context is used so the loader and its caches never hold on to a passed
        // Activity.
        val builder = ImageLoader.Builder(applicationContext)
        builder.components {
            // The GIF decoder depends on whether the device runs API level 28 or later.
            add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
            add(SvgDecoder.Factory())
        }
        builder.memoryCache { MemoryCache.Builder(applicationContext).build() }
        // Disk cache files go under cacheDir/image_cache, a folder the system may clear when
        // storage runs low.
        builder.diskCache { DiskCache.Builder().directory(applicationContext.cacheDir.resolve("image_cache")).build() }
        // Image requests use an OkHttpClient with default settings, separate from any client the
        // host app configures.
        builder.callFactory { OkHttpClient() }
        // Images are cached whatever the servers' cache headers say.
        builder.respectCacheHeaders(false)
        val imageLoader = builder.build()
        // Published as the process-wide loader that the SDK's image views use.
        Coil.setImageLoader(imageLoader)
        // This runs after the image loader is set up. It fills both supportChainInfos and the
        // lateinit supportChainType, so both are ready once init returns.
        setSupportChain(supportChain)
        initNighMode()
        return this
    }

    @JvmStatic
    fun hideMainBackIcon() {
        assertWalletSDKInit()
        ParticleWalletSetting.hideMainBackIcon()
    }

    @JvmStatic
    fun setSupportChain(supportChain: List<ChainInfo>?) {
        // This can be called at any time, even before init. initSupportChain always runs here with
        // testnet = false, so without a custom list only mainnets are kept.
        this.supportChain = supportChain
        initSupportChain()
        initSupportType()
    }

    // Re-applies the current appearance setting
    private fun initNighMode() {
        ParticleNetwork.setAppearence(ParticleNetwork.appearence)
    }

    /**
     * Scans every chain once and keeps two flags. For example, Ethereum plus Solana gives EVMSOL,
     * Solana alone gives SOL, and an all-EVM or empty list falls through to EVM.
     */
    private fun initSupportType() {
        var hasEVM = false
        var hasNotEVM = false
        supportChainInfos.forEach {
            if (it.isEvmChain) {
                hasEVM = true
            } else {
                hasNotEVM = true
            }
        }
        supportChainType = if (hasNotEVM && hasEVM) {
            SupportChainType.EVMSOL
        } else if (hasNotEVM) {
            SupportChainType.SOL
        } else {
            SupportChainType.EVM
        }
    }

    @JvmStatic
    fun setShowTestNetworkSetting(show: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.setShowTestNetwork(show)
        // Rebuilds supportChainInfos with test networks included when show is true.
        // supportChainType is not recomputed here and keeps its previous value.
        initSupportChain(show)
    }

    /**
     * testnet: include test networks when no custom chains are set
     */
    @JvmStatic
    private fun initSupportChain(testnet: Boolean = false) {
        // A non-empty custom list wins whatever testnet says. Without one, testnet = true keeps
        // every chain from getAllChains and false keeps only the mainnets.
        supportChainInfos = if (!supportChain.isNullOrEmpty()) {
            supportChain!!
        } else if (testnet) {
            ChainInfo.getAllChains().toList()
        } else {
            ChainInfo.getAllChains().filter { it.isMainnet }
        }
    }

    @JvmStatic
    suspend fun setWallet(wallet: WalletInfo) {
        // Each setWallet overload is a suspend function and hands the wallet to WalletUtils, so it
        // must be called from a coroutine.
        WalletUtils.setWalletChain(wallet)
    }

    @JvmStatic
    suspend fun setWallet(address: String, adapter: IConnectAdapter) {
        WalletUtils.setWalletChain(WalletUtils.createSelectedWallet(address, adapter))
    }

    @JvmStatic
    suspend fun setWallet(address: String, walletName: String) {
        WalletUtils.setWalletChain(WalletUtils.createSelectedWallet(address, walletName))
    }

    @JvmStatic
    fun setShowManageWallet(show: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(show)
    }

    @JvmStatic
    fun setShowManageWalletSetting(show: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(show)
    }

    @JvmStatic
    fun isParticleWallet() = wallet.isParticle()

    private fun assertWalletSDKInit() {
    }

    @JvmStatic
    fun ParticleNetwork.displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.setDisplayNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.displayNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun ParticleNetwork.displayTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.setDisplayTokenAddresses(tokenAddress)
    }

    @JvmStatic
    fun displayTokenAddresses(tokenAddress: List<String>) {
        ParticleNetwork.displayTokenAddresses(tokenAddress)
    }

    @JvmStatic
    fun ParticleNetwork.priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.setPriorityNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.priorityNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun ParticleNetwork.priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.setPriorityTokenAddresses(tokenAddress)
    }

    @JvmStatic
    fun priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleNetwork.priorityTokenAddresses(tokenAddress)
    }

    /**
     * @return the EOA wallet address, read from [setWalletInfo]
     */
    @Keep
    @JvmStatic
    fun ParticleNetwork.getEOAPublicAddress(): String {
        // Reads the EOA from the stored wallet and throws if no wallet has been set.
        return wallet!!.getEOA()
    }

    /**
     * @return the smart wallet address when Biconomy mode is enabled, otherwise the EOA wallet address, read from [setWalletInfo]
     */
    @Keep
    @JvmStatic
    fun ParticleNetwork.getWalletAddress(): String {
        val eoaAddress = wallet!!.getEOA()
        // In Biconomy mode the EOA is mapped to its smart address. The !! throws if the service
        // returns null for that EOA.
        return if (ParticleNetwork.isBiconomyModeEnable()){
            ParticleNetwork.getBiconomyService().getSmartAddress(eoaAddress)!!
        } else {
            eoaAddress
        }
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.getWalletAddressWithTron(): String {
        val address = getWalletAddress()
        // On a Tron chain the address is converted to Tron base58, and !! throws if the conversion
        // yields null. On other chains the address is returned unchanged.
        return if (this.chainInfo.isTron()) {
            address.toTronBase58()!!
        } else {
            address
        }
    }

    @JvmStatic
    fun particleWalletConnectInit(walletConnectProjectUUID: String, name: String, url: String, description: String, icon: String, redirect: String?) {
        // Wraps the loose arguments in a WCPeerMeta and passes it to the overload below. redirect
        // may be null.
        particleWalletConnectInit(
            WCPeerMeta(
                walletConnectProjectId = walletConnectProjectUUID,
                name = name,
                icon = icon,
                url = url,
                description = description,
                redirect = redirect
            )
        )
    }

    @JvmStatic
    fun particleWalletConnectInit(wcPeerMeta: WCPeerMeta) {
        assertWalletSDKInit()
        ParticleWalletSetting.setWcPeerMeta(wcPeerMeta)
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.getEnablePay(): Boolean {
        assertWalletSDKInit()
        // Defaults to true when the key has never been written. setPayDisabled stores the inverse,
        // so setPayDisabled(true) stores false and this then returns false. Swap works the same
        // way.
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_PAY, true)
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.setPayDisabled(disabled: Boolean) {
        assertWalletSDKInit()
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_PAY, !disabled)
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.getEnableSwap(): Boolean {
        assertWalletSDKInit()
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_SWAP, true)
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.setSwapDisabled(disabled: Boolean) {
        assertWalletSDKInit()
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_SWAP, !disabled)
    }

    @JvmStatic
    fun setShowLanguageSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showLanguage()
        } else {
            ParticleWalletSetting.hideLanguage()
        }
    }

    @JvmStatic
    fun setShowAppearanceSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showAppearance()
        } else {
            ParticleWalletSetting.hideAppearance()
        }
    }

    @JvmStatic
    fun ParticleNetwork.setSupportAddToken(support: Boolean = true) {
        ParticleWalletSetting.setSupportedAddToken(support)
    }

    @JvmStatic
    fun setSupportAddToken(support: Boolean) {
        ParticleNetwork.setSupportAddToken(support)
    }

    @JvmStatic
    fun ParticleNetwork.setSupportDappBrowser(enabled: Boolean) {
        // The extension and the plain setter write the same preference key, so either one changes
        // what both isSupportDAppBrowser forms read.
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, enabled)
    }

    @JvmStatic
    fun setSupportDappBrowser(enabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, enabled)
    }

    @JvmStatic
    fun ParticleNetwork.setSupportWalletConnect(enabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, enabled)
    }

    @JvmStatic
    fun setSupportWalletConnect(enabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, enabled)
    }

    @JvmStatic
    fun isSupportWalletConnect(): Boolean {
        // Defaults to true when never set. Both forms read the same key that both
        // setSupportWalletConnect forms write.
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, true)
    }

    @JvmStatic
    fun ParticleNetwork.isSupportWalletConnect(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, true)
    }

    @JvmStatic
    fun isSupportDAppBrowser(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, true)
    }

    @JvmStatic
    fun ParticleNetwork.isSupportDAppBrowser(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, true)
    }

    @JvmStatic
    fun setWalletIcon(icon: String){
        ParticleWalletSetting.setWalletIcon(icon)
    }

    @JvmStatic
    internal fun setWalletInfo(wallet: WalletInfo) {
        // This is internal, so only code inside this module replaces the wallet that the address
        // getters read.
        this.wallet = wallet
    }

    @JvmStatic
    fun ParticleNetwork.navigatorDAppBrowser(url: String = "") {
        assertWalletSDKInit()
        // The activity is started from ParticleNetwork's context, which may not be an Activity.
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        val intent = Intent(context, DAppBrowserActivity::class.java)
        intent.putExtra("URL", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the buy page; arguments left null fall back to the current wallet, chain and settings
     * @param activity
     * @param walletAddress wallet address
     * @param chainName chain name
     * @param cryptoCoin crypto coin
     * @param fiatCoin fiat coin
     * @param fiatAmt fiat amount
     */
    @JvmStatic
    fun ParticleNetwork.navigatorBuy(
        activity: Activity,
        walletAddress: String? = null,
        chainName: String? = null,
        cryptoCoin: String? = null,
        fiatCoin: String? = null,
        fiatAmt: Int? = null,
    ) {
        assertWalletSDKInit()
        // Each null argument falls back to current state: the address to getWalletAddressWithTron,
        // the fiat coin to ParticleNetwork's setting, the crypto coin to getChainNameVersion, and
        // the chain name to chainInfo.name. A null fiatAmt is passed through unchanged. Unlike
        // openBuy, there is no mainnet or buy-support check here.
        BrowserUtils.loadURI(
            activity, WebUrlBuilder.buildBuyUrl(
                walletAddress ?: ParticleNetwork.getWalletAddressWithTron(),
                fiatAmt,
                fiatCoin ?: this.fiatCoin.value,
                cryptoCoin ?: getChainNameVersion(),
                false,
                false,
                false,
                if (ParticleNetwork.appearence == ThemeEnum.SYSTEM) {
                    // The SYSTEM theme is turned into a concrete "dark" or "light" from the
                    // device's night mode. Any other theme passes its own enum value.
                    if (PNDeviceUtil.isNightMode()) "dark" else "light"
                } else {
                    ParticleNetwork.appearence.value
                },
                language.locale.toString(),
                chainName ?: chainInfo.name
            )
        )
    }


    /**
     * Opens the buy page for the current chain
     * @param activity
     * @throws RuntimeException if the current chain is not a mainnet or does not support buying
     */
    @Keep
    @JvmStatic
    fun ParticleNetwork.openBuy(
        activity: Activity,
    ) {
        assertWalletSDKInit()
        // Opens the page only when the current chain is both a mainnet and supports buying. For
        // example, a testnet chain goes to the else branch and throws.
        if(chainInfo.isMainnet && chainInfo.isSupportedBuy()) {
            BrowserUtils.loadURI(
                activity, WebUrlBuilder.buildBuyUrl(
                    ParticleNetwork.getWalletAddressWithTron(),
                    null,
                    fiatCoin.value,
                    getChainNameVersion(),
                    false,
                    false,
                    false,
                    if (ParticleNetwork.appearence == ThemeEnum.SYSTEM) {
                        if (PNDeviceUtil.isNightMode()) "dark" else "light"
                    } else {
                        ParticleNetwork.appearence.value
                    },
                    language.locale.toString(),
                    chainInfo.name
                )
            )
        }else{
            // The message carries the chain's name and id so the caller can see which chain was
            // refused.
            throw RuntimeException("not support buy ${chainInfo.name} on ${chainInfo.id} network")
        }
    }

    @Keep
    @JvmStatic
    fun ParticleNetwork.isWalletLogin(): Boolean = WalletUtils.isWalletLogin()

}
