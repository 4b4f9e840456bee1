/*
 * Keeps the SDK's process-wide state in one object: application context, environment, current
 * chain, an optional Biconomy service and the security account config. init fills this state once,
 * sets up the preference and utility libraries, then marks the SDK initialized, which
 * assertSdkInitialize checks. Appearance and language live in the default SPUtils store and the
 * fiat currency in PrefUtils, and their getters read storage on every call. chainName and chainId
 * are recomputed from chainInfo on each read, so setChainInfo changes them at once.
 */
package com.zendetor.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ibiconomy.IBiconomyService
import com.zendetor.base.model.SecurityAccountConfig
import com.zendetor.base.utils.Constants
import com.zendetor.base.utils.MetaTool
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.WebUrlBuilder

import network.particle.chains.ChainInfo

@SuppressLint("StaticFieldLeak")
@Keep
object ParticleNetwork {

    /**
     * Set only at the end of init, so a failure in any earlier step leaves it false and init can
     * run again.
     */
    private var sdkInitialized = false

    /**
     * Lateinit: reading it before init throws UninitializedPropertyAccessException. This also
     * affects the getProject methods when they are called without a context.
     */
    lateinit var context: Context
        private set

    var env: Env = Env.PRODUCTION
        private set

    /**
     * Kotlin code reads and sets the chain as this property, Java code through getChainInfo and
     * setChainInfo; the accessors are renamed so both forms exist.
     */
    var chainInfo: ChainInfo = ChainInfo.Solana
        @JvmName("readChainInfo") get
        @JvmName("writeChainInfo") set

    /**
     * The appearance and language settings as Kotlin properties (Java uses the getters below).
     */
    val appearence: ThemeEnum
        @JvmName("readAppearence") get() = getAppearence()

    val language: LanguageEnum
        @JvmName("readLanguage") get() = getLanguage()

    private var securityAccountConfig: SecurityAccountConfig = SecurityAccountConfig()

    private var biconomyService: IBiconomyService? = null

    val iBiconomyService: IBiconomyService?
        get() = biconomyService

    /**
     * The getter ignores the backing field and lowercases chainInfo.name on every read. The
     * private setter and the initializer have no effect on what it returns.
     */
    var chainName: String = ""
        get() = "" + chainInfo.name.lowercase()
        private set

    var chainId: Long = 0
        get() = chainInfo.id
        private set

    val isSdkInitialized: Boolean
        get() = sdkInitialized

    fun getChainInfo(): ChainInfo {
        return chainInfo
    }

    fun getSecurityAccountConfig(): SecurityAccountConfig {
        return securityAccountConfig
    }

    @JvmStatic
    fun getAppearence(): ThemeEnum {
        val appearence: String
        try {
            // Stored as the enum constant name; a missing key yields SYSTEM.name.
            appearence = SPUtils.getInstance()
                .getString("pn_setting_appearence", ThemeEnum.SYSTEM.name)
            // valueOf throws IllegalArgumentException for a stored name that isn't a ThemeEnum
            // constant; the catch turns that into SYSTEM.
            return ThemeEnum.valueOf(appearence)
        } catch (e: Exception) {
            e.printStackTrace()
            return ThemeEnum.SYSTEM
        }
    }

    @JvmStatic
    fun getLanguage(): LanguageEnum {
        // Unlike getAppearence there is no catch here, so a stored string that isn't a
        // LanguageEnum name makes valueOf throw.
        val language = SPUtils.getInstance()
            .getString("language", LanguageEnum.EN.name)
        return LanguageEnum.valueOf(language)
    }

    /**
     * @param context ApplicationContext
     * @param env Environment between DEV, STAGING, and PRODUCTION.
     * @param chainInfo Chain refer to : [ChainInfo]
     */
    @JvmStatic
    fun init(
        context: Context,
        env: Env = Env.PRODUCTION,
        chainInfo: ChainInfo,
    ) {
        // A second call returns at once, so its env and chain are ignored; use setChainInfo to
        // change chains afterwards.
        if (sdkInitialized) return
        // env is set first because isDebug, read a few lines below for the log switch, depends on
        // it.
        ParticleNetwork.env = env
        ParticleNetwork.chainInfo = chainInfo
        ParticleNetwork.context = context.applicationContext
        PrefUtils.init(ParticleNetwork.context, "particle")
        // The cast requires the application context to be an Application, otherwise it throws
        // ClassCastException.
        Utils.init(context.applicationContext as Application)
        LogUtils.getConfig().setLogSwitch(isDebug())
        AnalyticsService.logWithParticle(AnalyticsAction.OPEN)
        sdkInitialized = true
        LogUtils.d(
            "Particle Network Init",
            "SDK Version: env: $env, chainName: $chainName, chainId: $chainId" +
                    ", Android: ${Build.VERSION.RELEASE}_${Build.VERSION.SDK_INT}" +
                    ", Model: ${Build.MODEL}" +
                    ", Brand: ${Build.BRAND}"
        )
    }

    @JvmStatic
    fun setAppearence(themeEnum: ThemeEnum) {
        SPUtils.getInstance()
            .put("pn_setting_appearence", themeEnum.name, false)
        // The preference is saved before the night mode is applied, so getAppearence already
        // returns the new theme.
        AppCompatDelegate.setDefaultNightMode(themeEnum.mode)
    }

    @SuppressLint("UnsafeOptInUsageError")
    @JvmStatic
    fun setLanguage(languageEnum: LanguageEnum, recreate: Boolean = false) {
        SPUtils.getInstance().put("language", languageEnum.name, false)
        val locale = languageEnum.locale
        // Stores the locale for utilcode's LanguageUtils, updates the app context and then
        // restarts the activities (recreate false) or relaunches the app (recreate true).
        LanguageUtils.applyLanguage(locale, recreate)
    }

    @SuppressLint("UnsafeOptInUsageError", "UnsafeOptInUsageError")
    @JvmStatic
    fun updateAppContextLanguage(languageEnum: LanguageEnum) {
        SPUtils.getInstance().put("language", languageEnum.name, false)
        // Persists the language like setLanguage but calls LanguageUtils.updateAppContextLanguage
        // with no recreate flag; the callback only logs.
        LanguageUtils.updateAppContextLanguage(languageEnum.locale) { LogUtils.d("updateAppContextLanguage success") }
    }

    @JvmStatic
    fun getBiconomyService(): IBiconomyService {
        // Throws NullPointerException until setBiconomyService has been called;
        // isBiconomyServiceEnable checks the same condition without throwing.
        return biconomyService ?: throw NullPointerException("biconomy service is null,call ParticleNetwork.setBiconomyService() first!")
    }

    @JvmStatic
    val ParticleNetwork.fiatCoin: CurrencyEnum
        get() {
            // The stored string is uppercased and passed to valueOf, so it must uppercase to a
            // CurrencyEnum constant name, as setFiatCoin's currency.value must. Otherwise valueOf
            // throws IllegalArgumentException.
            val default = CurrencyEnum.USD.value
            return CurrencyEnum.valueOf(
                PrefUtils.getSettingString(
                    Constants.KEY_CURRENCY,
                    default
                )!!.uppercase()
            )
        }

    @JvmStatic
    fun isBiconomyModeEnable(): Boolean {
        // False when no service is set, rather than throwing like getBiconomyService.
        return biconomyService?.isBiconomyModeEnable() ?: false
    }

    @JvmStatic
    fun isBiconomyServiceEnable(): Boolean {
        return biconomyService != null
    }

    @JvmStatic
    fun isDarkMode(): Boolean {
        return if (getAppearence() == ThemeEnum.SYSTEM) {
            PNDeviceUtil.isNightMode()
        } else {
            getAppearence() == ThemeEnum.DARK
        }
    }

    @JvmStatic
    fun isDebug(): Boolean {
        // Both DEV and STAGING count as debug, which also turns on LogUtils output in init.
        return env != Env.PRODUCTION
    }

    @JvmStatic
    fun isEvmChain(): Boolean {
        return chainInfo.isEvmChain
    }

    @JvmStatic
    fun openBuy(
        activity: Activity,
        walletAddress: String? = null,
        amount: Int? = null,
        fiatCoin: String? = null,
        cryptoCoin: String? = null,
        fixFiatCoin: Boolean = false,
        fixFiatAmt: Boolean = false,
        fixCryptoCoin: Boolean = false,
        theme: String? = null,
        language: String? = null,
        chainName: String? = null
    ) {

        // Each null or empty argument here falls back to the current settings. walletAddress,
        // amount and chainName are passed through unchanged, even when null.
        val fiatCoinName = if (fiatCoin.isNullOrEmpty()) {
            this.fiatCoin.value
        } else {
            fiatCoin
        }
        val cryptoCoinName = if (cryptoCoin.isNullOrEmpty()) {
            // Lowercased native symbol of the current chain, e.g. a symbol "ETH" becomes "eth".
            chainInfo.nativeCurrency.symbol.lowercase()
        } else {
            cryptoCoin
        }
        val themeName = if (theme.isNullOrEmpty()) getAppearence().value else theme
        val languageName = if (language.isNullOrEmpty()) {
            "" + getLanguage().locale.language + "-" + getLanguage().locale.country.lowercase()
        } else {
            language
        }
        BrowserUtils.loadURI(
            activity, WebUrlBuilder.buildBuyUrl(
                walletAddress, amount, fiatCoinName,
                cryptoCoinName, fixFiatCoin, fixFiatAmt, fixCryptoCoin, themeName,
                languageName, chainName
            )
        )
    }

    @JvmStatic
    fun setBiconomyService(service: IBiconomyService) {
        biconomyService = service
    }

    /**
     * @param chainInfo Chain refer to : [ChainInfo]
     */
    @JvmStatic
    fun setChainInfo(chainInfo: ChainInfo) {
        ParticleNetwork.chainInfo = chainInfo
    }

    @JvmStatic
    fun ParticleNetwork.setFiatCoin(currency: CurrencyEnum) {
        PrefUtils.setSettingString(Constants.KEY_CURRENCY, currency.value)
    }

    @JvmStatic
    fun setSecurityAccountConfig(securityAccountConfig: SecurityAccountConfig) {
        this.securityAccountConfig = securityAccountConfig;
    }

    fun getProjectAppUUID(context: Context? = null): String? {
        // Falls back to the context stored by init when none is passed.
        return MetaTool.getMetaData(context ?: this.context, "particle.network.app_id")
    }

    fun getProjectClientID(context: Context? = null): String? {
        return MetaTool.getMetaData(context ?: this.context, "particle.network.project_client_key")
    }

    fun getProjectUUID(context: Context? = null): String? {
        return MetaTool.getMetaData(context ?: this.context, "particle.network.project_id")
    }

    fun assertSdkInitialize() {
        if (!sdkInitialized) {
            // Thrown whenever init has not completed, including when an earlier init call threw
            // before setting the flag.
            throw RuntimeException("Particle Network Sdk Not Init!")
        }
    }

    @JvmStatic
    fun assertBiconomySend() {

        // Does nothing without a service. It throws only when Biconomy mode is on and the current
        // chain is not in supportedERC437Chains.
        if(biconomyService != null) {
            if (getBiconomyService().isBiconomyModeEnable() && !ParticleNetwork.chainInfo.isSupportedERC4337()) {
                throw RuntimeException("BiconomyService is enable, but current chain is not supported")
            }
        }
    }


}
