/*
 * Hosts a transparent loading screen that sends the user to a web flow for login, wallet, message
 * or transaction signing, logout or account security, and receives the flow's redirect when it
 * comes back. onCreate reads the WebParams extra, builds the request parameters for the chosen
 * type and hands them to WebService together with a matching callback and the shared result
 * launcher. An intent without that extra is taken as a returning redirect and passed to
 * WebService.handleAuthResult. Lifecycle callbacks and the launcher set three flags, and onResume
 * reads them to fail the pending WebService.callback with code 2100 when the user returns without
 * a redirect.
 */
package com.zendetor.network.controller

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.network.LoginWebCallback
import com.zendetor.network.LogoutWebCallback
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.R
import com.zendetor.network.SignWebCallback
import com.zendetor.network.WalletWebCallback
import com.zendetor.network.WebService
import com.zendetor.network.service.model.SignInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class WebActivity : AppCompatActivity() {
    /**
     * Assigned only when the intent carries the extra under key; the redirect path never reads it.
     */
    private lateinit var webParams: WebParams
    /**
     * Set by onRestart, onNewIntent and onLauncherResult respectively and never reset, so each
     * stays true for the rest of this instance once set.
     */
    private var isRestart = false
    private var isNewIntent = false
    private var isActivityResult = false
    /**
     * Shared by every web callback started from here, so any page they launch reports back through
     * onLauncherResult.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private var animationDrawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pn_activity_web)
        immersionBar {
            statusBarColor(android.R.color.transparent)
        }

        // Registration has to happen during onCreate, before the activity is started, and it runs
        // ahead of the SDK check so onDestroy can always unregister the launcher.
        setObserver()
        LogUtils.d("onCreate", this.intent.extras, this.intent.data)
        val gifImageView = findViewById<ImageView>(R.id.ivLoading)!!
        // The ivLoading drawable must be an AnimationDrawable; this cast sits outside the try
        // block, so a failure here is not reported through WebService.callback.
        animationDrawable = gifImageView.drawable as AnimationDrawable
        animationDrawable!!.start()

        try {
            // Without an initialized SDK the page closes at once and no callback is told.
            if (!ParticleNetwork.isSdkInitialized) {
                finish()
                return
            }

            val mRlFragment = findViewById<RelativeLayout>(R.id.rlMain)!!
            // tapping the background closes the page only after 3 seconds
            lifecycleScope.launch {
                delay(3000)
            }.invokeOnCompletion {
                mRlFragment.setOnClickListener { finish() }
            }
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey(key)) {
                // Fades the page in from fully transparent over 500 ms, starting after a 300 ms
                // delay.
                mRlFragment.alpha = 0f
                mRlFragment.animate().alpha(1f).setDuration(500).setStartDelay(300).start()
                webParams = intent.getParcelableExtra<Parcelable>(key) as WebParams
                when (webParams.webType) {
                    WebType.login -> {
                        // The check runs before delayRun so a missing loginType is thrown inside
                        // this try and reported with code 10000. Code inside delayRun runs later,
                        // outside this try.
                        if (webParams.loginType == null) {
                            throw RuntimeException("webParams.loginType must be not null!")
                        }
                        delayRun {
                            val loginType = webParams.loginType!!
                            val extParams = webParams.extParams!!
                            // login_type is inserted first; putAll then adds extParams, and an
                            // extParams entry with the key login_type would replace it.
                            val params = linkedMapOf(
                                "login_type" to loginType.toString().lowercase()
                            )
                            if (extParams.isNotEmpty()) params.putAll(extParams)

                            WebService.buildUri(
                                this,
                                "login",
                                params,
                                "",
                                LoginWebCallback(this, launcherResult)
                            )
                        }
                    }
                    WebType.wallet -> delayRun {
                        // The wallet path is the only one that passes the current chain name as
                        // the fourth argument; the others pass an empty string.
                        WebService.buildUri(
                            this,
                            "wallet",
                            linkedMapOf(
                                "token" to ParticleNetwork.getUserInfo()!!.token
                            ),
                            WebService.chainInfo!!.name,
                            WalletWebCallback(this, launcherResult)
                        )
                    }
                    WebType.singMessage, WebType.singMessageUnique, WebType.signTransaction, WebType.signAndSend -> {
                        if (webParams.signInput == null) {
                            throw RuntimeException("webParams.signInput must be not null!")
                        }
                        delayRun {
                            val signInput = webParams.signInput!!
                            val pairs = linkedMapOf<String, Any?>(
                                "token" to ParticleNetwork.getUserInfo()!!.token,
                                "method" to signInput.method,
                                "message" to signInput.message,
                                "chain_id" to ParticleNetwork.chainId,
                            )
                            // from is added for personalSign and for any method whose name starts
                            // with signTypedData, so suffixed variants of that method also carry
                            // the address.
                            if (signInput.method == SignInput.Method.personalSign.toString()
                                || signInput.method.startsWith(SignInput.Method.signTypedData.toString())
                            ) {
                                pairs["from"] = ParticleNetwork.getAddress()
                            }
                            WebService.buildUri(
                                this,
                                WebService.getSignPath(),
                                pairs,
                                "",
                                SignWebCallback(this, launcherResult)
                            )
                        }
                    }
                    WebType.logout -> delayRun {
                        val pairs = mapOf(
                            "token" to ParticleNetwork.getUserInfo()!!.token
                        )
                        WebService.buildUri(
                            this, "logout", pairs, "",
                            LogoutWebCallback(this, launcherResult)
                        )
                    }
                    // Security goes straight to WebService without delayRun or a built parameter
                    // map.
                    WebType.security -> {
                        WebService.openSecurityAccount(this, launcherResult)
                        return
                    }
                }
            } else {
                // With no extra and no data there is nothing to handle, so the pending callback
                // fails with code 2200 and is cleared.
                if (intent.data == null) {
                    WebService.callback?.failure(ErrorInfo("canceled by user",
                        2200))
                    WebService.callback = null
                } else {
                    WebService.handleAuthResult(intent.data)
                }
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception caught here fails the pending callback with code 10000, using the
            // exception message when it has one, then clears it and closes the page.
            WebService.callback?.failure(ErrorInfo(e.message ?: "an error occurred", 10000))
            WebService.callback = null
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume",
            "isRestart:" + isRestart + ", isNewIntent:" + isNewIntent + ", isActivityResult:"
                    + isActivityResult + ",isFinishing:" + isFinishing)

        // On Vivo devices the return-without-redirect check is skipped entirely.
        if (RomUtils.isVivo()) {
            return
        }

        lifecycleScope.launch {
            delay(300)
            // Example: a launched page is closed with back, so onLauncherResult sets
            // isActivityResult and the callback fails after 300 ms with code 2100. If the redirect
            // came in through onNewIntent, isNewIntent blocks this, and an activity already
            // finishing is left alone.
            if (!isNewIntent && (isRestart || isActivityResult) && !isFinishing) {
                withContext(Dispatchers.Main) {
                    WebService.callback?.failure(ErrorInfo("canceled by user", 2100))
                    WebService.callback = null
                    finish()
                }
            }
        }
    }

    /**
     * The action runs in a coroutine after 1 ms, so it starts only after onCreate has returned,
     * and its exceptions are not caught by onCreate's try.
     */
    private fun delayRun(action: () -> Unit) {
        lifecycleScope.launch {
            delay(1)
            action()
        }
    }

    private fun setObserver() {
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLauncherResult(this, result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animationDrawable?.stop()
        // Unregisters the launcher so it no longer delivers results once the activity is
        // destroyed.
        launcherResult.unregister()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("onNewIntent", intent.data)
        isNewIntent = true
        // A redirect delivered to this existing instance is handled here; setting isNewIntent
        // first keeps onResume from reporting a cancel.
        WebService.handleAuthResult(intent.data)
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d("onRestart")
        // Being restarted means the activity came back from the background, which onResume counts
        // as a possible return without a result.
        isRestart = true
    }

    companion object {
        private const val key = "key"
        /**
         * Stores params under key; onCreate uses that key to tell a new request apart from a
         * returning redirect.
         */
        fun createIntent(context: Context, params: WebParams): Intent {
            return Intent(context, WebActivity::class.java).putExtra(key, params)
        }

        /** A page this one started has returned: onResume may then treat the user as having left. */
        @JvmStatic
        fun onLauncherResult(activity: WebActivity, result: ActivityResult) {
            activity.isActivityResult = true
            LogUtils.d("onActivityResult", result.resultCode, result.data)
        }

    }
}
