package com.zendetor.auth.ui.sign.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.e
import com.zendetor.auth.R
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.UserData
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.mpc.data.ServerException
import com.walletconnect.b55
import com.walletconnect.ck3
import com.walletconnect.ep4
import com.walletconnect.gf3
import com.walletconnect.i10
import com.walletconnect.km
import com.walletconnect.lm
import com.walletconnect.pf3
import com.walletconnect.z6
import com.walletconnect.zx4
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Bottom-sheet signing screen. The value of mode decides what a click on binding.a does, and the
 * last entered password hash feeds both signing and face-pay setup.
 */
class SignFragment : BaseBottomSheetDialogFragment<z6>(R.layout.ac_fragment_sign) {

    lateinit var userData: UserData

    enum class SignStep {
        Send, Finish, OpenFacePay
    }

    /**
     * Starts as Send. showSignSuccess and showSignFailed move it to Finish, the mode-change
     * callback moves it to OpenFacePay, and a face-pay success moves it back to Send.
     */
    var mode = SignStep.Send

    var result: String? = null

    var signatures: List<String>? = null

    var error: ErrorInfo? = null

    var passwordHash: String? = null

    var paymentData: String? = null

    /**
     * Set from the "seconds" field of a code 50010 error. countdown() reads it when it starts.
     */
    var retryAfterSeconds = 0L

    /**
     * Only one countdown at a time: it is cancelled before a new one starts and cleared in
     * resetAndReload.
     */
    var countdownJob: Job? = null

    override fun initView() {
        // With no logged-in user, report km.b through ep4.a and build nothing.
        if (lm.a() == null) {// 用户未登录
            ep4.a(null, km.b)
            return
        }

        lifecycleScope.launch {
            try {
                // The transition is begun before the visibility changes below so that they
                // animate.
                TransitionManager.beginDelayedTransition(binding.e, AutoTransition())
                showLoading()

                ck3.a.a(this@SignFragment)

                paymentData = arguments?.getString("data")

                val type = SignActivity.signedType

                // A missing "data" argument throws here, and the catch below only prints the
                // trace.
                val transDetail = b55.a_5.c(type, paymentData!!)

                binding.g.setTransDetail(transDetail)

                // Read again after the suspending calls above, so the check below uses the current
                // user.
                userData = lm.a()!!
                hideLoading()

                if (userData.hasSetPaymentPassword()) {
                    showPaymentMode()
                } else {
                    showPasswordView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setListeners() {
        binding.a.setOnClickListener { view ->
            when (mode) {
                // Finish means a sign attempt ended. Success returns the output and closes the
                // screen, while a failure resets the screen for another try.
                SignStep.Finish -> {
                    binding.i.visibility = View.INVISIBLE
                    binding.f.visibility = View.VISIBLE
                    binding.c.visibility = View.INVISIBLE
                    binding.g.visibility = View.INVISIBLE

                    if (result != null || signatures != null) {// 签名成功
                        finishWithResult()
                    } else {// 签名失败
                        resetAndReload()
                    }
                }
                // The password callback drives these steps, so this click does nothing.
                SignStep.Send -> {
                }
                SignStep.OpenFacePay -> {
                }
            }
        }

        val sendContentView = binding.g

        sendContentView.setPasswordInputLayoutCallback(object : gf3 {
            override fun a(password: String) {
                error = null

                // The uuid prefix makes the same password hash differently per user. Locale.US
                // keeps lowercasing independent of the device language.
                val hash = i10.d(userData.uuid + password).lowercase(Locale.US)
                passwordHash = hash

                // In OpenFacePay the password authorises face-pay setup instead of signing.
                if (mode == SignStep.OpenFacePay) {
                    lifecycleScope.launch {
                        inputFinish()
                    }
                } else {
                    lifecycleScope.launch {
                        try {
                            showSendingState()
                            // This returns false only for a failed SignSendTransaction. Other
                            // failures throw and land in the catches below.
                            if (requestSignature(this@SignFragment, paymentData!!, hash)) {
                                showSignSuccess()
                            } else {
                                showSignFailed()
                            }
                        } catch (e: ServerException) {
                            e.printStackTrace()
                            handleServerError(e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showError(e)
                        }
                    }
                }
            }
        })

        sendContentView.setBtConfirmClickListener {
            finishWithResult()
        }

        sendContentView.setBtSetPaymentPwdOnClickListener {
            PaymentPasswordFragment(false).show(parentFragmentManager, "payment_password")
        }

        // 启用刷脸支付
        binding.i.setBtEnableFacePayOnClickListener {
            resetAndReload()
        }

        binding.f.setModeChangeCallback { type ->
            e.a("isFaceMode", type.toString())

            // A null type asks for the password to enable face pay, so the PIN is cleared first.
            // True shows face pay and false shows the setup prompt.
            if (type == null) {
                mode = SignStep.OpenFacePay
                val inputLayout = binding.g.binding.k

                val target = inputLayout.pinValues
                target.clear()
                inputLayout.refreshDots()
                target.joinToString("")

                binding.g.binding.r.visibility = View.INVISIBLE
                binding.g.binding.l.visibility = View.VISIBLE
                binding.g.binding.i.visibility = View.GONE

            } else if (type == true) {
                showFacePayView()
            } else {
                showFacePaySetupPrompt()
            }
        }

        binding.f.setIvSettingClickListener {
            showFacePaySetupPrompt()
        }

        binding.f.setIvSettingBackClickListener {
            showPaymentMode()
        }
    }

    fun showError(e: Exception) {
        // Errors that are not from the server all get code 20001.
        error = ErrorInfo(e.message ?: "Unknown Error", 20001)
        resetSendButton()
        binding.f.visibility = View.VISIBLE
        val contentView = binding.g
        contentView.visibility = View.VISIBLE
        contentView.binding.r.visibility = View.VISIBLE
        val input = contentView.binding.k
        val target = input.pinValues
        target.clear()
        input.refreshDots()
        target.joinToString("")
    }

    // 签名区域 – 密码错误 -> 次数限制
    fun handleServerError(e: ServerException) {
        // 50010 locks input. The input views are hidden and retry waits for the server-given
        // number of seconds.
        if (e.code == 50010) {
            error = ErrorInfo(e.message, e.code)

            // This throws if extra or its "seconds" value is absent.
            retryAfterSeconds = e.extra?.f()?.p("seconds")?.h()!!

            binding.f.visibility = View.INVISIBLE
            binding.i.visibility = View.GONE
            binding.g.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            hideLoading()

            // Cancelling the old job keeps two loops from writing the countdown text.
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                countdown()
            }
        } else {
            error = ErrorInfo(e.message, e.code)
            resetSendButton()
            binding.f.visibility = View.VISIBLE
            val contentView = binding.g
            contentView.visibility = View.VISIBLE
            contentView.binding.r.visibility = View.VISIBLE
            val input = contentView.binding.k
            val target = input.pinValues
            target.clear()
            input.refreshDots()
            target.joinToString("")
        }
    }

    // 重置 pageView
    fun resetAndReload() {
        binding.b.visibility = View.GONE

        resetSendButton()

        val inputLayout = binding.g.binding.k

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")

        countdownJob?.cancel()
        countdownJob = null

        // The user is read again so a payment password set since the last load takes effect.
        userData = lm.a()!!
        if (userData.securityAccount.hasSetPaymentPassword) {
            showPaymentMode()
        } else {
            showPasswordView()
        }
    }

    fun showFacePaySetupPrompt() {
        binding.f.visibility = View.VISIBLE
        binding.f.updatePayModeView()
        val contentView = binding.g
        contentView.visibility = View.VISIBLE
        contentView.binding.b.visibility = View.GONE
        contentView.binding.a.visibility = View.GONE
        contentView.binding.h.visibility = View.VISIBLE
        contentView.binding.k.visibility = View.VISIBLE
        binding.d.visibility = View.GONE
        binding.i.visibility = View.GONE
    }

    fun showPasswordView() {
        binding.f.visibility = View.VISIBLE
        binding.f.hideFacePayButton()
        binding.g.setLoadingState(false)

        binding.d.visibility = View.GONE
        binding.i.visibility = View.GONE
    }

    fun showPaymentMode() {
        if (userData.hasSetFacePay()) {
            showFacePayView()
        } else {
            showFacePaySetupPrompt()
        }
    }

    fun showFacePayView() {
        try {
            binding.f.visibility = View.VISIBLE
            binding.f.binding.e.visibility = View.VISIBLE
            binding.g.setLoadingState(true)

            binding.d.visibility = View.GONE
            binding.i.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    // 签名成功页
    fun showSignSuccess() {
        // Set first so the next click on binding.a finishes even if a view update below throws.
        mode = SignStep.Finish
        try {
            binding.f.isEnabled = true

            // 支付方式
            val hasSetPaymentPassword = userData.securityAccount.hasSetPaymentPassword
            binding.i.showSignResult(hasSetPaymentPassword, hasFacePay())

            binding.g.visibility = View.GONE
            binding.f.visibility = View.INVISIBLE
            binding.c.visibility = View.VISIBLE

            hideLoading()
        } catch (e: Exception) {
        }
    }

    // 签名失败页
    fun showSignFailed() {
        mode = SignStep.Finish
        try {
            val resultView = binding.i
            resultView.visibility = View.VISIBLE
            resultView.binding.c.text =
                resultView.context.getString(R.string.ac_payment_sign_failed_tip)
            resultView.binding.b.setImageResource(R.drawable.ac_ic_sign_failed)
            resultView.binding.a.visibility = View.GONE

            binding.g.visibility = View.GONE
            binding.f.visibility = View.INVISIBLE
            binding.c.visibility = View.VISIBLE

            enableRetry()
        } catch (e: Exception) {
        }
    }

    fun showLoading() {
        try {
            binding.g.visibility = View.GONE
            binding.f.visibility = View.INVISIBLE
            binding.d.visibility = View.INVISIBLE
            val loadingView = binding.h
            loadingView.visibility = View.VISIBLE

            val userData = lm.a()
            // A null user or securityAccount counts as no payment password.
            val isHasPaymentPassword =
                userData != null && userData.securityAccount?.hasSetPaymentPassword ?: false

            if (isHasPaymentPassword) {
                loadingView.binding.a.visibility = View.GONE
            }
            loadingView.binding.b.c()
        } catch (e: Exception) {

        }
    }

    fun hideLoading() {
        try {
            binding.f.isEnabled = false
            val loadingView = binding.h
            val shimmerLayout = loadingView.binding.b
            if (shimmerLayout.p != null) {
                shimmerLayout.viewTreeObserver.removeOnPreDrawListener(shimmerLayout.p)
            }
            shimmerLayout.b()
            loadingView.visibility = View.GONE
            binding.d.visibility = View.INVISIBLE
        } catch (e: Exception) {
        }
    }

    // 发送后按钮-重置
    fun resetSendButton() {
        binding.f.isEnabled = false
        binding.g.binding.e.visibility = View.VISIBLE
        binding.g.binding.j.visibility = View.INVISIBLE
    }

    // 发送后按钮-发送中
    fun showSendingState() {
        binding.f.isEnabled = true

        binding.g.binding.e.visibility = View.INVISIBLE
        binding.g.binding.j.visibility = View.VISIBLE
    }

    fun enableRetry() {
        binding.f.isEnabled = false
        binding.g.binding.b.isClickable = true
        binding.g.binding.g.visibility = View.VISIBLE
        binding.g.binding.n.visibility = View.INVISIBLE
    }

    /**
     * Priority is error, then signatures, then result. With none of these, km.a is reported. The
     * activity is always finished afterwards.
     */
    fun finishWithResult() {
        if (error != null) {
            ep4.a(
                null,
                error
            )
        } else {
            signatures?.let {
                ep4.a(
                    SignAllOutput(it),
                    null
                )
            } ?: run {
                if (result == null) {
                    ep4.a(
                        null,
                        km.a
                    )
                } else {
                    ep4.a(
                        SignOutput(result!!),
                        null
                    )
                }
            }
        }

        requireActivity().finish()
    }

    /**
     * For example, 3 shows "3s", "2s", "1s" about a second apart, then reveals retry. A value of
     * zero or less reveals retry at once. The job runs in lifecycleScope, so it ends with the
     * fragment's lifecycle.
     */
    suspend fun countdown() {
        var countTime = retryAfterSeconds

        while (countTime > 0) {
            binding.g.binding.n.text =
                "Retry available in ${countTime}s."
            countTime--

            delay(1000L)
        }

        binding.g.binding.n.visibility = View.INVISIBLE
        binding.g.binding.g.visibility = View.VISIBLE
    }

    companion object {

        const val DEFAULT_STATE = 0

        /**
         * Results are written into the fragment instead of being returned. The branch comes from
         * SignActivity.signedType.
         */
        suspend fun requestSignature(
            fragment: SignFragment,
            paymentData: String,
            passwordHash: String
        ): Boolean {
            val type = SignActivity.signedType
            when (type) {
                SignedType.Message,
                SignedType.MessageUnique
                -> {
                    fragment.result = ck3.a.f(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    )
                }

                SignedType.TypedData,
                SignedType.TypedDataUnique -> {
                    fragment.result = ck3.a.h(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    )
                }

                // This is the only branch that reports failure by return value, with code -1 when
                // error_2 is null.
                SignedType.SignSendTransaction -> {
                    ck3.a.e(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    ).let { result ->
                        if (result.isSuccess) {
                            fragment.result = result.result!!
                        } else {
                            fragment.error = ErrorInfo(
                                result.error,
                                result.error_2?.code ?: -1
                            )

                            return false
                        }
                    }
                }

                // These two branches sign from ep4.c or ep4.d and ignore paymentData.
                SignedType.SignTransaction -> {
                    fragment.result = ck3.a.g(
                        ep4.c!!,
                        fragment.userData,
                        passwordHash
                    )
                }

                SignedType.SignAllTransactions -> {
                    fragment.signatures = ck3.a.d(
                        ep4.d, fragment.userData,
                        passwordHash
                    )
                }
            }

            return true
        }
    }

    /**
     * True only when face pay is not set yet and the device supports it.
     */
    fun hasFacePay(): Boolean {
        return !userData.hasSetFacePay() && userData.isDeviceSupportedFacePay()
    }

    /**
     * Runs on the main thread. A change of payment password reloads the screen.
     */
    @zx4(threadMode = ThreadMode.MAIN)
    fun onPaymentPwdChange(event: pf3) {
        resetAndReload()
    }
}
