/*
 * Drives the email-and-code sign-in screen. Text watchers toggle the send and login buttons.
 * SendCodePresenter sends the code and reports back through onCodeSent, which starts a countdown
 * on the send button. LoginPresenter performs the login and calls onLoginSuccess, onError,
 * showLoading and hideLoading. initView must run before those callbacks because it builds the
 * loading dialog and attaches both presenters; onDestroy releases them along with the countdown,
 * the splash helper and pending handler callbacks. The policy text turns its marked terms into
 * links that open an in-app browser.
 */
package com.pridadex.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.app.muser.domain.User
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.meta.avive.R
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.splash.SplashActivity
import com.pridadex.ui.splash.SplashHelper
import com.pridadex.ui.web.AviveJSBrowserActivity
import com.walletconnect.AppContext
import com.walletconnect.DialogUtils
import com.walletconnect.LoadingDialog2
import com.walletconnect.PushSdkConfig
import com.walletconnect.RequestError
import com.walletconnect.StatusBarUtils
import com.walletconnect.LoginClosedEvent
import com.walletconnect.ConfirmDialog
import com.walletconnect.KeySequence
import com.walletconnect.UiUtils.showToastRes
import com.walletconnect.SignInState
import com.walletconnect.PushUploadStrategy
import com.walletconnect.SendCodeCountdown
import com.walletconnect.SendCodeCountdownHolder
import com.walletconnect.SimpleTextWatcher
import com.walletconnect.SendCodePresenter
import de.greenrobot.event.EventBus
import java.lang.ref.WeakReference
import java.util.regex.Pattern

open class LoginActivity : BaseAppCompatActivity(), SendCodePresenter.SendCodeView, LoginPresenter.LoginView, SplashHelper.Callback {

    /**
     * Views are looked up on first access, so they should be read only after the layout is set.
     * The !! makes a missing id throw, while the register view may be absent and is nullable.
     */
    private val accountEtLazy = lazy { findViewById<EditText>(R.id.account_et)!! }
    protected val mAccountEt: EditText
        get() = accountEtLazy.value

    private val otpEtLazy = lazy { findViewById<EditText>(R.id.otp_et)!! }
    protected val mOtpEt: EditText
        get() = otpEtLazy.value

    private val sendCodeTvLazy = lazy { findViewById<TextView>(R.id.send_code_tv)!! }
    private val mSendCodeTv: TextView
        get() = sendCodeTvLazy.value

    private val loginTvLazy = lazy { findViewById<TextView>(R.id.login_tv)!! }
    private val mLoginTv: TextView
        get() = loginTvLazy.value

    private val registerTvLazy = lazy<TextView?> { findViewById(R.id.register_tv) }
    private val mRegisterTv: TextView?
        get() = registerTvLazy.value

    private val uiHelper = SendCodePresenter()
    private val countDownHelper = SendCodeCountdownHolder()
    protected val mPresenter = LoginPresenter()
    private val pattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
    private val keyLogger = KeySequence()
    private val splashHelper = SplashHelper()
    /**
     * Created in initView; calling showLoading or hideLoading before then would throw.
     */
    private lateinit var mLoadingDialog: LoadingDialog2
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.activity_login_layout
    }

    final override fun applyStatusBarColor() {
        StatusBarUtils.setColor(this, getColor(R.color.color_ffffff))
        window?.navigationBarColor = Color.WHITE
    }

    override fun initView() {
        // This registration is undone by EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
        mLoadingDialog = LoadingDialog2(this)
        mAccountEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The send button is activated by any non-empty account text, and the login button
                // only when both fields have text. login still validates on click.
                mSendCodeTv.isActivated = !TextUtils.isEmpty(s)
                mLoginTv.isActivated = !TextUtils.isEmpty(mAccountEt.text) && !TextUtils.isEmpty(mOtpEt.text)
            }
        })

        mOtpEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                mLoginTv.isActivated = !TextUtils.isEmpty(mAccountEt.text) && !TextUtils.isEmpty(mOtpEt.text)
            }
        })

        mSendCodeTv.setOnClickListener {
            // The trimmed account text is passed without any format check here.
            uiHelper.sendCode(mAccountEt.text.toString().trim())
        }
        mLoginTv.setOnClickListener {
            login()
        }
        mRegisterTv?.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        // Both presenters get this activity for both arguments; onDestroy releases them.
        uiHelper.attach(this, this)
        mPresenter.attach(this, this)

        findViewById<View>(R.id.container)!!.setOnClickListener {
        }

        //处理服务和隐私协议
        val polisyTv = findViewById<TextView>(R.id.policy_tv)!!
        val all = getString(R.string.login_protocol_all)
        // Without both markers the text is shown plain, with no links.
        if (!all.contains("<<") || !all.contains(">>")) {
            polisyTv.text = all
        } else {
            val spannableStringBuilder = SpannableStringBuilder(all)
            // The first span runs from the first << through the first >>, with +2 taking in the
            // two closing characters. In "Agree <<Terms>> and <<Privacy>>" it covers indices 6 to
            // 15, that is <<Terms>>. The second span uses the last pair, so with only one pair
            // both spans cover the same text.
            spannableStringBuilder.setSpan(
                LinkClickableSpan(WeakReference(this), "https://m.portal.example/terms"),
                all.indexOf("<<"),
                all.indexOf(">>") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                LinkClickableSpan(WeakReference(this), "https://m.portal.example/privacy"),
                all.lastIndexOf("<<"),
                all.lastIndexOf(">>") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod routes taps to the spans, and the transparent color hides the tap
            // highlight.
            polisyTv.movementMethod = LinkMovementMethod.getInstance()
            polisyTv.highlightColor = Color.TRANSPARENT
            polisyTv.text = spannableStringBuilder
        }
        mainHandler.postDelayed({
        }, DateUtils.SECOND_IN_MILLIS * 3)
    }

    final override fun onCodeSent() {
        // The countdown is kept in the holder so onDestroy can cancel it.
        countDownHelper.countdown = SendCodeCountdown(mSendCodeTv, countDownHelper).apply {
            start()
        }
    }

    /**
     * open, so a subclass may replace these checks, while the final overrides around it cannot be
     * replaced.
     */
    open fun login() {
        val email = mAccountEt.text.toString().trim()
        // Checks run in order (empty email, email format, empty code), and the first failure shows
        // its toast and stops before any request.
        if (TextUtils.isEmpty(email)) {
            R.string.email_address.showToastRes()
            return
        }
        if (!Pattern.matches(pattern, email)) {
            R.string.invalid_email.showToastRes()
            return
        }
        val pin = mOtpEt.text.toString().trim()
        if (TextUtils.isEmpty(pin)) {
            R.string.email_code.showToastRes()
            return
        }
        mPresenter.login(email, pin)
    }

    /**
     * The context is held weakly so a span kept by the TextView does not hold the activity. When
     * it is gone, AppContext.getContext() is used instead.
     */
    class LinkClickableSpan(private val contextRef: WeakReference<Context>, private val url: String) : ClickableSpan() {
        /**
         * Left empty so ClickableSpan's default link color and underline are not applied, and the
         * link text draws like the rest.
         */
        override fun updateDrawState(ds: TextPaint) {

        }

        override fun onClick(widget: View) {
            AviveJSBrowserActivity.launch(
                contextRef.get() ?: AppContext.getContext(),
                url
            )
        }
    }

    final override fun onLoginSuccess(user: User) {
        SignInState.instance.signedOut = false
        // The main tab screen is started and this one finished before push setup, which still runs
        // within this call.
        startActivity(Intent(this, MainTabActivity::class.java))
        finish()
        // This double-checked lock creates the shared PushUploadStrategy.instance once before its forceUpload flag is set.
        if (PushUploadStrategy.instance == null) {
            synchronized(PushUploadStrategy::class.java) {
                if (PushUploadStrategy.instance == null) {
                    PushUploadStrategy.instance = PushUploadStrategy()
                }
            }
        }
        // Sets forceUpload on the shared strategy, then binds the push token with the tag Login.
        PushUploadStrategy.instance.forceUpload = true
        PushSdkConfig.getInstance()
        PushSdkConfig.bindToken("Login")
    }

    /**
     * Undoes what initView set up: it unregisters from the event bus, releases helpers, cancels the
     * countdown and drops pending handler callbacks.
     */
    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        uiHelper.release()
        mPresenter.release()
        countDownHelper.countdown?.cancel()
        splashHelper.release()
        mainHandler.removeCallbacksAndMessages(null)
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys are fed into the key sequence recorder.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                keyLogger.record("1")
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                keyLogger.record("2")
            }
        }
        // The key is always passed on to super, so recording does not consume it.
        return super.onKeyDown(keyCode, event)
    }

    final override fun onError(error: RequestError) {
        // Back cannot dismiss the dialog; its callback reopens the splash screen and closes login.
        val dlg = ConfirmDialog(this, getString(R.string.login_no_get_did), {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        })
        dlg.setCancelable(false)
        DialogUtils.show(dlg)
    }

    /**
     * Any LoginClosedEvent event closes this screen.
     */
    fun onEventMainThread(event: LoginClosedEvent) {
        finish()
    }

    final override fun showLoading() {
        DialogUtils.show(mLoadingDialog)
    }

    final override fun hideLoading() {
        DialogUtils.dismiss(mLoadingDialog)
    }

}
