/*
 * Shows an account web page in a WebView and links it to the stored session. initView picks the
 * page from the intent's AccountPath extra, builds its URL with a random key made for this
 * instance, and registers this activity as the "particleAuth" JavaScript object. The page then
 * calls postRequest to read or replace the saved user data, and calls onResult to send an
 * encrypted outcome that the same key decrypts. The lifecycle callbacks pass pause, resume and
 * destroy on to the WebView.
 */
package com.zendetor.auth.ui.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.zendetor.auth.data.PostRequestPayload
import com.zendetor.auth.data.PostResponsePayload
import com.zendetor.auth.data.UserData
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.base.data.WebOutput
import com.zendetor.base.model.ResultCallback
import com.walletconnect.AccountUpdatedEvent
import com.walletconnect.ActivityAccountBinding
import com.walletconnect.CipherUtils
import org.greenrobot.eventbus.EventBus
import com.walletconnect.LayoutIds
import com.walletconnect.RoundedOutlineProvider
import com.walletconnect.SecureStorage
import com.walletconnect.SessionStore
import com.walletconnect.AccountPath
import com.walletconnect.AuthCore
import com.walletconnect.buildUrl

import java.util.UUID
import org.json.JSONObject

import kotlinx.coroutines.launch

internal class AccountActivity : BaseActivity<ActivityAccountBinding>(LayoutIds.ac_activity_account) {

    /**
     * A fresh 32-character uppercase hex key for each activity instance; it is passed to buildUrl
     * and later decrypts onResult data, so both must use this same value.
     */
    private val secretKey = UUID.randomUUID().toString()
        .replace("-", "").uppercase()
    /**
     * Set in initView before loading; shouldOverrideUrlLoading compares each navigation against
     * its scheme and host.
     */
    private lateinit var webUrl: String

    override fun initView() {
        binding.webView.outlineProvider = RoundedOutlineProvider()
        binding.webView.clipToOutline = true
        // A missing extra, or one that is not an AccountPath, makes this cast throw, so callers
        // must put one under "path".
        val path = intent.getSerializableExtra("path") as AccountPath
        val url = when (path) {
            AccountPath.Security -> secretKey.buildUrl("/account/security")
            AccountPath.MasterPwdDesc -> secretKey.buildUrl("/account/master-password/description")
        }
        webUrl = url.toString()
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.userAgentString = binding.webView.settings.userAgentString + " Particle/auth_embed"
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // The bar hides only at exactly 100; 99 keeps it visible.
                binding.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url?.toString()
                LogUtils.a("shouldOverrideUrlLoading url = $uri")
                val target = request?.url
                val base = Uri.parse(webUrl)
                // A link with the same scheme and host as webUrl, such as another path on that
                // host, stays in this WebView. Other http(s) links go to an outside viewer, and
                // any other scheme is dropped. Returning true in every case means the WebView
                // never navigates on its own.
                if (target != null && target.scheme == base.scheme && target.host == base.host) {
                    view?.loadUrl(uri!!)
                } else if (target?.scheme == "https" || target?.scheme == "http") {
                    // Another site opens in the browser, away from the particleAuth bridge.
                    startActivity(Intent(Intent.ACTION_VIEW, target))
                }
                return true
            }
        }
        // Page script sees this activity as window.particleAuth; only the @JavascriptInterface
        // methods can be called.
        binding.webView.addJavascriptInterface(this, "particleAuth")
        binding.webView.loadUrl(webUrl)
        binding.webView.onResume()
    }

    override fun onDestroy() {
        // The bridge is detached and the WebView destroyed before super.onDestroy, so the page
        // cannot call into this activity after teardown.
        binding.webView.removeJavascriptInterface("particleAuth")
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun setListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    @JavascriptInterface
    fun onResult(data: String) {
        // Decrypts with the same secretKey bytes; a null result fails the !! on the next line and
        // throws on the bridge thread.
        val decryptedJson = CipherUtils.decrypt(data, secretKey.toByteArray())
        val jsonStr = decryptedJson!!
        LogUtils.a("Account onResult", jsonStr)
        val walletOutput = GsonUtils.getGson().fromJson(jsonStr, object : TypeToken<WebOutput>() {}.type)
            as WebOutput
        // Error code 10005 or 8005 disconnects the session and closes the screen. Any other
        // output, including success, is only logged.
        if (walletOutput.error != null &&
            walletOutput.error?.code == 10005 ||
            walletOutput.error?.code == 8005
        ) {
            // Bridge methods run off the main thread, so the disconnect and finish are launched in
            // the activity's lifecycle scope.
            lifecycleScope.launch {
                AuthCore.disconnect(object : ResultCallback {
                    override fun success() {}
                    override fun failure() {}
                })
                finish()
            }
            return
        }
    }

    @JavascriptInterface
    fun postRequest(data: String) {
        LogUtils.a("postRequest", data)
        val webPayload = GsonUtils.getGson().fromJson(data, object : TypeToken<PostRequestPayload<JsonArray>>() {}.type)
            as PostRequestPayload<JsonArray>
        // Any method other than user_info and update_user_info is ignored, and no response is
        // posted.
        when (webPayload.method) {
            "user_info" -> {
                val id = webPayload.id
                // Throws if no user is stored. Encrypted wallet fields and cognitoResult are
                // cleared before the data is serialized for the page.
                var userData = requireNotNull(SessionStore.loadUserData()) { "wallet not connected" }
                userData.wallets.forEach {
                    it.encryptedData = null
                    it.encryptedKmsDataKey = null
                }
                userData.cognitoResult = null
                val result = GsonUtils.getGson().toJson(PostResponsePayload(id, userData))
                // evaluateJavascript must run on the WebView's thread, hence post.
                // JSONObject.quote turns the JSON into an escaped JavaScript string literal.
                binding.webView.post { binding.webView.evaluateJavascript("window.postResponse(" + JSONObject.quote(result) + ")", null) }
            }

            "update_user_info" -> {
                // The first params element holds the whole updated UserData; null params throws.
                val repPayload = webPayload.params!![0]
                LogUtils.a("updateUserInfo", GsonUtils.getGson().toJson(repPayload))
                // With no stored user, the update is skipped without any reply.
                val userData = SessionStore.loadUserData()
                userData?.let {
                    val newVersionUserData = GsonUtils.getGson().fromJson(repPayload, object : TypeToken<UserData>() {}.type) as UserData
                    val oldSecurity = it.securityAccount
                    val newSecurity = newVersionUserData.securityAccount
                    val oldUpdateTs = oldSecurity.paymentPasswordUpdatedAt
                    val newUpdateTs = newSecurity.paymentPasswordUpdatedAt
                    // A changed paymentPasswordUpdatedAt removes the locally kept hash under
                    // "<uuid>_payment_password_sha256" and posts AccountUpdatedEvent. Apart from
                    // that, both branches merge and save the data the same way.
                    if (oldUpdateTs != newUpdateTs) {
                        val paymentPasswordKey = "${it.uuid}_payment_password_sha256"
                        SecureStorage.sharedPreferences.edit().remove(paymentPasswordKey).apply()
                        it.securityAccount = newVersionUserData.securityAccount
                        it.update(newVersionUserData)
                        SessionStore.saveUserData(it)
                        EventBus.getDefault().post(AccountUpdatedEvent())
                    } else {
                        it.securityAccount = newVersionUserData.securityAccount
                        it.update(newVersionUserData)
                        SessionStore.saveUserData(it)
                    }
                }
                return
            }
        }
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
