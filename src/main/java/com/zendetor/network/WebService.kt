/*
 * Runs the browser and web-page flows for login, security account, wallet and signing. buildUri
 * packs project, device, chain and caller parameters into JSON and encrypts it with a fresh random
 * key. Short payloads go inline in the auth URI; long ones are posted to a session endpoint and
 * replaced by a session key. handleAuthResult decrypts the returned fragment with that same key,
 * so buildUri must run before it, and each new buildUri replaces the key. One shared callback
 * field holds the pending result: the sign methods set it, and it is cleared after a result is
 * delivered.
 */
package com.zendetor.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.ThemeEnum
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WalletCreateOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.LoginAuthorization
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.getDefaultBrowserPkg
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.controller.WebParams
import com.zendetor.network.controller.WebType
import com.zendetor.network.service.RedirectType
import com.zendetor.network.service.model.SignInput
import com.walletconnect.CipherUtils
import network.particle.chains.ChainInfo
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WebService {

    /**
     * Regenerated on every buildUri and read back by handleAuthResult; being lateinit, reading it
     * before any buildUri throws UninitializedPropertyAccessException.
     */
    private lateinit var secretKey: String

    /**
     * The only slot for a pending result, shared by every flow, so assigning a new callback
     * replaces any one still waiting.
     */
    var callback: WebServiceCallback<Any>? = null

    var chainInfo: ChainInfo? = null

    /**
     * uriCallback runs before this returns for short payloads, or later on the main thread when a
     * session key is fetched.
     */
    fun buildUri(
        context: Context, path: String, params: Map<String, Any?>?,
        chainName: String?, uriCallback: UriCallback
    ) {
        val projectID = ParticleNetwork.getProjectUUID(context)
        val projectKey = ParticleNetwork.getProjectClientID(context)
        val appID = ParticleNetwork.getProjectAppUUID(context)
        val deviceId = DeviceUtils.getDeviceId()
        // A null or empty chainName falls back to the current chain's name; openSecurityAccount
        // relies on this by passing "".
        val chain = if (TextUtils.isEmpty(chainName)) ParticleNetwork.getChainInfo().name else chainName
        val chainId = ParticleNetwork.chainId

        // Base fields sent with every request; caller params merged below overwrite any entry with
        // the same key.
        val data = mutableMapOf<String, Any?>(
            "project_uuid" to projectID,
            "project_client_key" to projectKey,
            "project_app_uuid" to appID,
            "sdk_version" to "android_1.0.1",
            "device_id" to deviceId,
            "chain_name" to chain,
            "chain_id" to chainId,
        )

        // Only the exact string "true" becomes true; an absent key or null params gives false, and
        // the cast expects the value to be a String.
        val formMode = if (params != null && params.containsKey("login_form_mode")) {
            (params["login_form_mode"] as String) == "true"
        } else false
        // Copying keeps the caller's map untouched and preserves its order; when params is null,
        // nothing is merged, not even login_form_mode.
        val webParams = params?.let {
            LinkedHashMap<String, Any?>(it)
        }
        webParams?.put("login_form_mode", formMode)
        webParams?.let { data.putAll(it) }

        // A caller's authorization JSON string is parsed so it serializes as a nested object
        // rather than an escaped string.
        if (data.containsKey("authorization")) {
            val jsonStr = data["authorization"] as String
            data["authorization"] = GsonUtils.fromJson(jsonStr, LoginAuthorization::class.java)
        }

        val jsonStr = GsonUtils.toJson(data)

        // A 36-character UUID minus its 4 dashes gives a 32-character uppercase hex key, which
        // both encrypts this payload and later decrypts the reply.
        this.secretKey = UUID.randomUUID().toString().replace("-", "").uppercase()
        val dataBytes = jsonStr.toByteArray(Charsets.UTF_8)
        val secretBytes = this.secretKey.toByteArray(Charsets.UTF_8)
        val reqData = CipherUtils.encrypt(dataBytes, secretBytes, true)
        // A null or empty cipher result yields an empty payload instead of failing here.
        val encodeData = if (reqData != null && reqData.isNotEmpty()) {
            Base64.encode(reqData, Base64.NO_WRAP)
        } else ByteArray(0)

        // The auth path goes into the fragment, and these query parameters travel unencrypted
        // beside the encrypted params.
        val uriBuilder = Uri.parse("https://auth.sdk-backend.example").buildUpon()
            .encodedFragment("/$path")
            .appendQueryParameter("encoding", "base64")
            .appendQueryParameter("display_wallet", ParticleNetworkAuth.isDisplayWallet().toString())
            .appendQueryParameter(
                "theme_type", ParticleNetworkAuth.getAppearence()?.value ?: if (ParticleNetwork.getAppearence() == ThemeEnum.SYSTEM) {
                    // The auth-level appearance wins when set; otherwise the global one is used,
                    // with SYSTEM resolved from the device's current night mode.
                    if (PNDeviceUtil.isNightMode()) "dark" else "light"
                } else ParticleNetwork.getAppearence().value
            )
            .appendQueryParameter("language", ParticleNetwork.getLanguage().locale.toString())
            .appendQueryParameter("security_account", GsonUtils.toJson(ParticleNetwork.getSecurityAccountConfig()))
            .appendQueryParameter("fiat_coin", ParticleNetwork.fiatCoin.name)
        // The flag is only added when enabled, so its absence means off.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            uriBuilder.appendQueryParameter("biconomy_mode", "true")
        }
        // Base64 output is ASCII, so decoding it as UTF-8 is lossless.
        val paramsStr = String(encodeData, Charsets.UTF_8)
        // Payloads longer than 10000 characters stay out of the URL: 12000 characters are posted
        // and replaced by params=session_key_<key>, while 9000 go inline.
        if (paramsStr.length > 10000) {
            // 获取key
            CoroutineScope(Dispatchers.IO).launch {
                try {
                // The server receives the same payload-plus-key string that the inline branch
                // would put in the URL.
                val sessionData = paramsStr + this@WebService.secretKey
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val jsonData = Gson().toJson(mapOf("data" to sessionData))
                val body = jsonData.toRequestBody(mediaType)
                val req = Request.Builder()
                    .url("https://api.sdk-backend.example/auth-sessions")
                    .header("Authorization", Credentials.basic(
                        ParticleNetwork.getProjectUUID()!!,
                        ParticleNetwork.getProjectClientID()!!
                    ))
                    .post(body)
                    .build()
                // A blocking call, acceptable on the IO dispatcher; network errors, a missing body
                // or a missing key all fall into the catch below.
                val res = OkHttpClient().newCall(req).execute().body!!.string()
                val map = Gson().fromJson(res, Map::class.java)
                val key = map["key"] as String
                // Returns to the main thread so uriCallback can start UI such as a browser.
                withContext(Dispatchers.Main) {
                    uriBuilder.appendQueryParameter("params", "session_key_$key")
                    val uri = uriBuilder.build()
                    uriCallback.onUriReceived(uri)
                }
                } catch (e: Exception) {
                    // The pending callback receives code 10000 and is cleared.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback?.failure(ErrorInfo(e.message ?: "an error occurred", 10000))
                        callback = null
                    }
                }
            }
        } else {
            // The key is appended directly after the encoded data within the same parameter.
            uriBuilder.appendQueryParameter("params", paramsStr + this@WebService.secretKey)
            val uri = uriBuilder.build()
            uriCallback.onUriReceived(uri)
        }

    }

    /**
     * Needs a logged-in user because the token comes from the stored user info; no callback is set
     * here, and the browser opens only once the URI is ready.
     */
    fun openSecurityAccount(context: Context, launcherResult: ActivityResultLauncher<Intent>) {
        val token = ParticleNetwork.getUserInfo()!!.token
        buildUri(context, "account/security", mapOf("token" to token), "", object : UriCallback{
            override fun onUriReceived(uri: Uri) {
                openAuthUri(context, launcherResult, uri)
            }
        })
    }

    /**
     * Uses the browser package saved at login, or "unset" before any login; the context must be an
     * AppCompatActivity or the cast throws.
     */
    fun openAuthUri(context: Context, launcher: ActivityResultLauncher<Intent>, uri: Uri) {
        val loginPkg = PrefUtils.getSettingString("browser_package", "unset")!!
        LogUtils.d("loginPkg: $loginPkg")
        BrowserUtils.loadAuthURI(context as AppCompatActivity, launcher, uri, loginPkg)
    }

    /**
     * A null uri or empty fragment returns without touching the callback; otherwise the result is
     * decrypted with the latest key and dispatched by redirect type.
     */
    fun handleAuthResult(uri: Uri?) {
        try {
            val paramsStr = uri?.fragment
            if (paramsStr.isNullOrEmpty()) {
                return
            }

            val secretBytes = this.secretKey.toByteArray(Charsets.UTF_8)
            val jsonStr = CipherUtils.decrypt(paramsStr, secretBytes)!!

            val webOutput = GsonUtils.fromJson(jsonStr, WebOutput::class.java)
            // Before login the error is delivered and the callback cleared; once logged in, codes
            // 10005 and 8005 also wipe all preferences, and the callback is notified but not
            // cleared.
            if (webOutput.error != null) {
                if (!ParticleNetwork.isLogin()) {
                    callback?.failure(ErrorInfo(webOutput.error!!.message, webOutput.error!!.code))
                    callback = null
                    return
                }
                if (webOutput.error!!.code == 10005) {
                    PrefUtils.clearAll()
                } else if (webOutput.error!!.code == 8005) {
                    PrefUtils.clearAll()
                }

                callback?.failure(ErrorInfo(webOutput.error!!.message, webOutput.error!!.code))
                return
            }

            // The whole decrypted JSON is stored as UserInfo, and the default browser is recorded
            // so later openAuthUri calls reuse it.
            if (webOutput.redirectType == RedirectType.login.value) {
                val userInfo = GsonUtils.fromJson(jsonStr, UserInfo::class.java)
                PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
                PrefUtils.setSettingString("browser_package", ParticleNetwork.context.getDefaultBrowserPkg())
                AnalyticsService.pageLoginSuccessBack()
                callback?.success(userInfo)
                AnalyticsService.logWithParticle(AnalyticsAction.LOGIN)
            } else if (webOutput.redirectType == RedirectType.logout.value) {
                // Clears every preference, including the saved browser package and user info.
                PrefUtils.clearAll()
                callback?.success(webOutput)
            } else if (webOutput.redirectType == WebType.wallet.toString()) {
                val walletOutput = GsonUtils.fromJson(jsonStr, WalletCreateOutput::class.java)
                val settingString = PrefUtils.getSettingString("user_info", "")
                val userInfo: UserInfo? = if (!settingString.isNullOrEmpty()) {
                    try {
                        GsonUtils.fromJson(settingString, UserInfo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                userInfo!!.wallets = walletOutput.wallets
                // The new wallets are stored with the user, where getUserInfo reads them.
                PrefUtils.setSettingString("user_info", GsonUtils.toJson(userInfo))
                callback?.success(walletOutput)
            } else {
                val output = GsonUtils.fromJson(jsonStr, SignOutput::class.java)
                AnalyticsService.pageSignSuccessBack()
                callback?.success(output)
                AnalyticsService.logWithParticle(AnalyticsAction.SIGN)
            }
            // Reached after every non-error branch, so each result is delivered once.
            callback = null
        } catch (e: Exception) {
            // Decryption, parsing and callback exceptions all end here with code 10000.
            e.printStackTrace()
            callback?.failure(ErrorInfo(e.message ?: "an error occurred", 10000))
            callback = null
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that may not be an Activity start WebActivity; the
     * fade-in replaces the default transition.
     */
    private fun startWebActivity(input: SignInput, type: WebType) {
        val ctx = ParticleNetwork.context
        val webIntent = WebActivity.createIntent(ctx, WebParams(type, null, input))
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val options = ActivityOptionsCompat.makeCustomAnimation(
            ParticleNetwork.context,
            R.anim.abc_fade_in, 0
        )
        ctx.startActivity(webIntent, options.toBundle())
    }

    /**
     * The callback is stored before launching so handleAuthResult can route the result; EVM chains
     * use ethSendTransaction, and other chains use signAndSendTransaction.
     */
    fun signAndSendTransaction(message: String, signAndSendCallback: WebServiceCallback<SignOutput>) {
        this.callback = signAndSendCallback as WebServiceCallback<Any>?

        val method = if (ParticleNetwork.isEvmChain()) {
            SignInput.Method.ethSendTransaction
        } else SignInput.Method.signAndSendTransaction
        startWebActivity(
            SignInput(method.value, message),
            WebType.signAndSend
        )
    }

    /**
     * The parameter shadows the field, hence this.callback. The enum name is lowercased into the
     * method suffix, e.g. a version named V4 gives eth_signTypedData_v4, while V4Unique gives
     * eth_signTypedData_v4_uniq.
     */
    fun signTypedData(message: String, version: SignTypedDataVersion, callback: WebServiceCallback<SignOutput>) {
        this.callback = callback as WebServiceCallback<Any>?

        val v = "$version".lowercase()
        val method = if (version == SignTypedDataVersion.V4Unique) { "v4_uniq" } else { v }
        startWebActivity(
            SignInput("eth_signTypedData_$method", message),
            WebType.singMessage
        )
    }

    /**
     * All EVM chains share one path; any other chain uses its name as the first segment, e.g. a
     * chain named X gives X/sign.
     */
    fun getSignPath(): String {
        return if (ParticleNetwork.isEvmChain()) "evm-chain/sign" else "${ParticleNetwork.chainName}/sign"
    }

    /**
     * Implemented by callers of buildUri to act on the finished URI, for example by opening it in
     * a browser.
     */
    interface UriCallback {
        fun onUriReceived(uri: Uri)
    }
}
