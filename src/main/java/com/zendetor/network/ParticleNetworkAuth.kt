package com.zendetor.network

import android.content.Intent
import androidx.annotation.Keep
import androidx.core.app.ActivityOptionsCompat
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WalletCreateOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.MessageSigner
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.PrefUtils
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.controller.WebParams
import com.zendetor.network.controller.WebType
import com.zendetor.network.service.model.SignInput
import network.particle.chains.ChainInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The auth SDK's calls on ParticleNetwork: login, wallet creation, account page and signing run
 * on the auth web pages through WebActivity; the logged-in user is the one WebService stored.
 */
@Keep
object ParticleNetworkAuth {

    private var displayWallet = false

    private var appearence: ThemeEnum? = null

    @JvmStatic
    fun isDisplayWallet(): Boolean = displayWallet

    /**
     * The theme the auth pages use; null follows ParticleNetwork's appearance.
     */
    @JvmStatic
    fun getAppearence(): ThemeEnum? = appearence

    /**
     * The user WebService stored after the last login, or null when none (or it does not parse).
     */
    @JvmStatic
    fun ParticleNetwork.getUserInfo(): UserInfo? {
        val json = PrefUtils.getSettingString("user_info", "")
        if (json.isNullOrEmpty()) return null
        return try {
            GsonUtils.fromJson(json, UserInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun ParticleNetwork.isLogin(): Boolean = getUserInfo() != null

    /**
     * The user's wallet address for the chain type of the current chain.
     */
    @JvmStatic
    fun ParticleNetwork.getAddress(): String {
        val type = if (isEvmChain()) ChainType.EVM else ChainType.Solana
        return getUserInfo()!!.getWallet(type)!!.publicAddress
    }

    @JvmStatic
    fun ParticleNetwork.login(
        loginType: LoginType,
        account: String?,
        supportAuthTypeValues: String,
        prompt: String?,
        callback: WebServiceCallback<UserInfo>
    ) {
        val ext = LinkedHashMap<String, String>()
        if (!account.isNullOrEmpty()) ext["account"] = account
        ext["support_auth_types"] = supportAuthTypeValues
        if (!prompt.isNullOrEmpty()) ext["prompt"] = prompt
        start(WebParams(WebType.login, loginType, null, ext), callback)
    }

    /**
     * Creates the logged-in user's wallet on the given chain's family.
     */
    @JvmStatic
    fun ParticleNetwork.createWallet(chainInfo: ChainInfo, callback: WebServiceCallback<WalletCreateOutput>) {
        WebService.chainInfo = chainInfo
        start(WebParams(WebType.wallet, null, null), callback)
    }

    /**
     * Ends the session on this device without opening the logout page.
     */
    @JvmStatic
    fun ParticleNetwork.fastLogout(callback: WebServiceCallback<WebOutput>) {
        PrefUtils.clearAll()
        callback.success(WebOutput())
    }

    @JvmStatic
    fun ParticleNetwork.openAccountAndSecurity(callback: WebServiceCallback<WebOutput>) {
        start(WebParams(WebType.security, null, null), callback)
    }

    @JvmStatic
    fun ParticleNetwork.signMessage(message: String, callback: WebServiceCallback<SignOutput>) {
        val method = if (isEvmChain()) SignInput.Method.personalSign else SignInput.Method.signMessage
        start(WebParams(WebType.singMessage, null, SignInput(method.value, message)), callback)
    }

    @JvmStatic
    fun ParticleNetwork.signMessageUnique(message: String, callback: WebServiceCallback<SignOutput>) {
        start(
            WebParams(WebType.singMessageUnique, null, SignInput(SignInput.Method.personalSignUnique.value, message)),
            callback
        )
    }

    @JvmStatic
    fun ParticleNetwork.signTransaction(transaction: String, callback: WebServiceCallback<SignOutput>) {
        start(
            WebParams(WebType.signTransaction, null, SignInput(SignInput.Method.signTransaction.value, transaction)),
            callback
        )
    }

    /**
     * The signatures come back as one JSON array string in SignOutput.signature.
     */
    @JvmStatic
    fun ParticleNetwork.signAllTransactions(transactions: List<String>, callback: WebServiceCallback<SignOutput>) {
        start(
            WebParams(
                WebType.signTransaction, null,
                SignInput(SignInput.Method.signAllTransactions.value, GsonUtils.toJson(transactions))
            ),
            callback
        )
    }

    /**
     * With a fee mode, in Biconomy mode on an ERC-4337 chain, the transaction goes out as a user
     * operation of the smart account (the Biconomy service, as the WalletConnect adapters send it),
     * its hash signed on the auth page; otherwise the auth page sends it.
     */
    @JvmStatic
    fun ParticleNetwork.signAndSendTransaction(
        transaction: String,
        callback: WebServiceCallback<SignOutput>,
        feeMode: FeeMode? = null
    ) {
        if (feeMode != null && isBiconomyModeEnable() && getChainInfo().isSupportedERC4337()) {
            val signer = object : MessageSigner {
                override fun eoaAddress(): String = getAddress()

                override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>) =
                    ParticleNetwork.signMessage(message, callback)
            }
            CoroutineScope(Dispatchers.IO).launch {
                getBiconomyService().quickSendTransaction(transaction, feeMode, signer, callback)
            }
            return
        }
        WebService.signAndSendTransaction(transaction, callback)
    }

    @JvmStatic
    fun ParticleNetwork.signTypedData(
        data: String,
        version: SignTypedDataVersion,
        callback: WebServiceCallback<SignOutput>
    ) {
        WebService.signTypedData(data, version, callback)
    }

    /**
     * Switches the chain; a user without a wallet of the new chain's family gets one created
     * first.
     */
    @JvmStatic
    fun ParticleNetwork.switchChain(chain: ChainInfo, callback: ResultCallback) {
        val type = if (chain.isEvmChain) ChainType.EVM else ChainType.Solana
        val userInfo = getUserInfo()
        if (userInfo == null || userInfo.getWallet(type) != null) {
            setChainInfo(chain)
            callback.success()
            return
        }
        createWallet(chain, object : WebServiceCallback<WalletCreateOutput> {
            override fun success(output: WalletCreateOutput) {
                setChainInfo(chain)
                callback.success()
            }

            override fun failure(errMsg: com.zendetor.base.data.ErrorInfo) {
                callback.failure()
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(params: WebParams, callback: WebServiceCallback<*>) {
        WebService.callback = callback as WebServiceCallback<Any>
        val context = ParticleNetwork.context
        val intent = WebActivity.createIntent(context, params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.abc_fade_in, 0)
        context.startActivity(intent, options.toBundle())
    }
}
