/*
 * Runs a bottom-sheet flow that loads a pending sign request, collects a PIN, hashes it with the
 * user's uuid, and then either signs through ProcessUtils or passes the hash to inputFinish to set
 * up face pay. initView parses the request and chooses the first view. setListeners wires PIN
 * completion, the close button and pay-mode switching. The show and hide methods toggle one shared
 * set of binding views to move between loading, input, sending, lockout and result states. Signing
 * fills result, signatures or error, and finishWithResult reads them once, reports through
 * SignCallbacks and finishes the activity.
 */
package com.zendetor.auth.ui.sign.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.LogUtils
import com.zendetor.auth.R
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.UserData
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.mpc.data.ServerException
import com.walletconnect.AccountUpdatedEvent
import com.walletconnect.ClickActionListener
import com.walletconnect.ClickHandler5
import com.walletconnect.ErrorInfos
import com.walletconnect.PasswordInputCallback
import com.walletconnect.ProcessUtils
import com.walletconnect.SessionStore
import com.walletconnect.SignCallbacks
import com.walletconnect.SignLayoutBinding
import com.walletconnect.TxDetailParser
import org.apache.commons.codec.digest.DigestUtils
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Bottom-sheet signing screen. The value of mode decides what a click on binding!!.close does, and the
 * last entered password hash feeds both signing and face-pay setup.
 */
class SignFragment : BaseBottomSheetDialogFragment<SignLayoutBinding>(R.layout.ac_fragment_sign) {

    /**
     * Assigned inside the initView coroutine after parsing succeeds. Reading it earlier, for
     * example from a PIN callback, throws UninitializedPropertyAccessException.
     */
    lateinit var userData: UserData

    /**
     * In Send a completed PIN signs the request. In OpenFacePay it is passed to face-pay setup. In
     * Finish a result is on screen and close either finishes or resets.
     */
    enum class SignStep {
        Send, Finish, OpenFacePay
    }

    var mode = SignStep.Send

    /**
     * Filled by requestSignature for single-signature types. A non-null value, or non-null
     * signatures, counts as success in the close handler.
     */
    var result: String? = null

    var signatures: List<String>? = null

    /**
     * Cleared at the start of each PIN attempt so an older failure is not reported once a later
     * attempt succeeds.
     */
    var error: ErrorInfo? = null

    var passwordHash: String? = null

    var paymentData: String? = null

    /**
     * Seconds of lockout, taken from a 50010 server error and read once at the start of countdown.
     */
    var retryAfterSeconds = 0L

    /**
     * Kept so that a new lockout or a reset can cancel the running countdown, which keeps two
     * coroutines from writing the same countdown text.
     */
    var countdownJob: Job? = null

    override fun initView() {
        // With no logged-in user, report ErrorInfos.USER_NOT_CONNECTED through SignCallbacks.notify
        // and build nothing.
        if (SessionStore.loadUserData() == null) {// 用户未登录
            SignCallbacks.notify(null, ErrorInfos.USER_NOT_CONNECTED)
            return
        }

        // Runs in lifecycleScope, so the work stops when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                TransitionManager.beginDelayedTransition(binding!!.rootLayout, AutoTransition())
                showLoading()

                ProcessUtils.masterPwdChangedCheck(this@SignFragment)

                paymentData = arguments?.getString("data")

                val type = SignActivity.signedType

                // A missing "data" argument throws here, and the catch below reports the error
                // and finishes.
                val transDetail = TxDetailParser.parseTransDetail(type, paymentData!!)

                binding!!.signSendContentView.setTransDetail(transDetail)

                // Read again after masterPwdChangedCheck, and this value is the one every later
                // signing call uses.
                userData = SessionStore.loadUserData()!!
                hideLoading()

                // A user with a payment password goes to pay-mode selection, and any other user
                // sees the plain password view.
                if (userData.hasSetPaymentPassword()) {
                    showPaymentMode()
                } else {
                    showPasswordView()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving the screen is not turned into error
                // 20001 and an early finish.
                if (e is CancellationException) throw e
                e.printStackTrace()
                error = ErrorInfo(e.message ?: "Unknown Error", 20001)
                finishWithResult()
            }
        }
    }

    override fun setListeners() {
        // Only the Finish state reacts; clicks in Send or OpenFacePay do nothing.
        binding!!.close.setOnClickListener { view ->
            when (mode) {
                SignStep.Finish -> {
                    binding!!.signSuccessFailedView.visibility = View.INVISIBLE
                    binding!!.rlSetting.visibility = View.VISIBLE
                    binding!!.llAllContentExpLoading.visibility = View.INVISIBLE
                    binding!!.signSendContentView.visibility = View.INVISIBLE

                    if (result != null || signatures != null) {// 签名成功
                        finishWithResult()
                    } else {// 签名失败
                        resetAndReload()
                    }
                }
                SignStep.Send -> {
                }
                SignStep.OpenFacePay -> {
                }
            }
        }

        val sendContentView = binding!!.signSendContentView

        sendContentView.setPasswordInputLayoutCallback(object : PasswordInputCallback {
            override fun onInputFinished(password: String) {
                error = null

                // The input is the uuid with the PIN appended. For uuid "u1" and PIN "123456",
                // SHA-256 is taken of "u1123456" and written as lowercase hex.
                val hash = DigestUtils.sha256Hex(userData.uuid + password).lowercase(Locale.US)
                passwordHash = hash

                if (mode == SignStep.OpenFacePay) {
                    lifecycleScope.launch {
                        inputFinish()
                    }
                } else {
                    lifecycleScope.launch {
                        try {
                            showSendingState()
                            // requestSignature returns false only when send-and-sign fails, and it
                            // has already stored error by then. Every other branch stores a result
                            // and returns true.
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
        binding!!.signSuccessFailedView.setBtEnableFacePayOnClickListener(ClickActionListener(this, 3))

        // Face pay: the face icon pays behind the biometric prompt, or starts its setup.
        binding!!.signSendContentView.binding.ivFaceId.setOnClickListener(ClickHandler5(this, 2))

        // A null type switches the PIN field to face-pay setup: it empties the field and swaps the
        // titles. True shows the face-pay view, and false shows the setup prompt.
        binding!!.rlSetting.setModeChangeCallback { type ->
            LogUtils.d("isFaceMode", type.toString())

            if (type == null) {
                mode = SignStep.OpenFacePay
                val inputLayout = binding!!.signSendContentView.binding.passwordInputLayout

                val target = inputLayout.pinValues
                target.clear()
                inputLayout.refreshDots()
                target.joinToString("")

                binding!!.signSendContentView.binding.tvPasswordInputError.visibility = View.INVISIBLE
                binding!!.signSendContentView.binding.tvEnableFacePayTitle.visibility = View.VISIBLE
                binding!!.signSendContentView.binding.tvInputPasswordTitle.visibility = View.GONE

            } else if (type == true) {
                showFacePayView()
            } else {
                showFacePaySetupPrompt()
            }
        }

        binding!!.rlSetting.setIvSettingClickListener {
            showFacePaySetupPrompt()
        }

        binding!!.rlSetting.setIvSettingBackClickListener {
            showPaymentMode()
        }
    }

    /**
     * Stores code 20001 but keeps the sheet open, returning to PIN entry with the error text
     * visible and the digits cleared.
     */
    fun showError(e: Exception) {
        error = ErrorInfo(e.message ?: "Unknown Error", 20001)
        resetSendButton()
        binding!!.rlSetting.visibility = View.VISIBLE
        val contentView = binding!!.signSendContentView
        contentView.visibility = View.VISIBLE
        contentView.binding.tvPasswordInputError.visibility = View.VISIBLE
        val input = contentView.binding.passwordInputLayout
        val target = input.pinValues
        target.clear()
        input.refreshDots()
        target.joinToString("")
    }

    // 签名区域 – 密码错误 -> 次数限制
    fun handleServerError(e: ServerException) {
        // Code 50010 locks input: only the expired-content area stays visible while countdown
        // runs. Any other code goes back to PIN entry, like showError.
        if (e.code == 50010) {
            error = ErrorInfo(e.message, e.code)

            // The exception extra must hold a numeric seconds field; otherwise the !! throws
            // NullPointerException out of this handler.
            retryAfterSeconds = e.extra?.asJsonObject?.get("seconds")?.asLong!!

            binding!!.rlSetting.visibility = View.INVISIBLE
            binding!!.signSuccessFailedView.visibility = View.GONE
            binding!!.signSendContentView.visibility = View.GONE
            binding!!.llAllContentExpLoading.visibility = View.VISIBLE
            hideLoading()

            // The previous countdown is cancelled before a new one starts, so only the newest
            // lockout time is shown.
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                countdown()
            }
        } else {
            error = ErrorInfo(e.message, e.code)
            resetSendButton()
            binding!!.rlSetting.visibility = View.VISIBLE
            val contentView = binding!!.signSendContentView
            contentView.visibility = View.VISIBLE
            contentView.binding.tvPasswordInputError.visibility = View.VISIBLE
            val input = contentView.binding.passwordInputLayout
            val target = input.pinValues
            target.clear()
            input.refreshDots()
            target.joinToString("")
        }
    }

    // 重置 pageView
    fun resetAndReload() {
        binding!!.forgotPwd.visibility = View.GONE

        resetSendButton()

        val inputLayout = binding!!.signSendContentView.binding.passwordInputLayout

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")

        countdownJob?.cancel()
        countdownJob = null

        userData = SessionStore.loadUserData()!!
        if (userData.securityAccount.hasSetPaymentPassword) {
            showPaymentMode()
        } else {
            showPasswordView()
        }
    }

    /**
     * Keeps the PIN pad visible with the face-pay tip and hides the confirm and set-password
     * buttons, so the user can go on with the PIN.
     */
    fun showFacePaySetupPrompt() {
        binding!!.rlSetting.visibility = View.VISIBLE
        binding!!.rlSetting.updatePayModeView()
        val contentView = binding!!.signSendContentView
        contentView.visibility = View.VISIBLE
        contentView.binding.btSetPaymentPwd.visibility = View.GONE
        contentView.binding.btConfirm.visibility = View.GONE
        contentView.binding.tvFacePayTip.visibility = View.VISIBLE
        contentView.binding.passwordInputLayout.visibility = View.VISIBLE
        binding!!.lottieLoading.visibility = View.GONE
        binding!!.signSuccessFailedView.visibility = View.GONE
    }

    /**
     * Used when no payment password exists. It hides the face-pay button and puts the content view
     * into its non-loading state.
     */
    fun showPasswordView() {
        binding!!.rlSetting.visibility = View.VISIBLE
        binding!!.rlSetting.hideFacePayButton()
        binding!!.signSendContentView.setLoadingState(false)

        binding!!.lottieLoading.visibility = View.GONE
        binding!!.signSuccessFailedView.visibility = View.GONE
    }

    /**
     * Chooses between the face-pay view and the setup prompt, depending only on whether face pay
     * is already set up for the user.
     */
    fun showPaymentMode() {
        if (userData.hasSetFacePay()) {
            showFacePayView()
        } else {
            showFacePaySetupPrompt()
        }
    }

    /**
     * Exceptions are swallowed, so a view that is already gone leaves the screen as it was instead
     * of crashing.
     */
    fun showFacePayView() {
        try {
            binding!!.rlSetting.visibility = View.VISIBLE
            binding!!.rlSetting.binding.tvPayMode.visibility = View.VISIBLE
            binding!!.signSendContentView.setLoadingState(true)

            binding!!.lottieLoading.visibility = View.GONE
            binding!!.signSuccessFailedView.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    // 签名成功页
    fun showSignSuccess() {
        // Set first so the next click on binding!!.close finishes even if a view update below throws.
        mode = SignStep.Finish
        try {
            binding!!.rlSetting.isEnabled = true

            // 支付方式
            val hasSetPaymentPassword = userData.securityAccount.hasSetPaymentPassword
            // Passes both the payment-password flag and hasFacePay so the result view can decide
            // what to offer next.
            binding!!.signSuccessFailedView.showSignResult(hasSetPaymentPassword, hasFacePay())

            binding!!.signSendContentView.visibility = View.GONE
            binding!!.rlSetting.visibility = View.INVISIBLE
            binding!!.llAllContentExpLoading.visibility = View.VISIBLE

            hideLoading()
        } catch (e: Exception) {
        }
    }

    // 签名失败页
    fun showSignFailed() {
        // Switching to Finish makes close call resetAndReload, because neither result nor
        // signatures was set.
        mode = SignStep.Finish
        try {
            val resultView = binding!!.signSuccessFailedView
            resultView.visibility = View.VISIBLE
            resultView.binding.label.text =
                resultView.context.getString(R.string.ac_payment_sign_failed_tip)
            resultView.binding.icon.setImageResource(R.drawable.ac_ic_sign_failed)
            resultView.binding.button.visibility = View.GONE

            binding!!.signSendContentView.visibility = View.GONE
            binding!!.rlSetting.visibility = View.INVISIBLE
            binding!!.llAllContentExpLoading.visibility = View.VISIBLE

            enableRetry()
        } catch (e: Exception) {
        }
    }

    /**
     * The user is read again here because the userData field may not be assigned yet. A missing
     * user or security account counts as having no payment password.
     */
    fun showLoading() {
        try {
            binding!!.signSendContentView.visibility = View.GONE
            binding!!.rlSetting.visibility = View.INVISIBLE
            binding!!.lottieLoading.visibility = View.INVISIBLE
            val loadingView = binding!!.signSendContentViewLoading
            loadingView.visibility = View.VISIBLE

            val userData = SessionStore.loadUserData()
            val isHasPaymentPassword =
                userData != null && userData.securityAccount?.hasSetPaymentPassword ?: false

            // With a payment password already set, the skeleton hides its button and shows only
            // the shimmer.
            if (isHasPaymentPassword) {
                loadingView.binding.button.visibility = View.GONE
            }
            loadingView.binding.shimmerLayout.startShimmerAnimation()
        } catch (e: Exception) {

        }
    }

    fun hideLoading() {
        try {
            binding!!.rlSetting.isEnabled = false
            val loadingView = binding!!.signSendContentViewLoading
            val shimmerLayout = loadingView.binding.shimmerLayout
            shimmerLayout.stopShimmerAnimation()
            loadingView.visibility = View.GONE
            binding!!.lottieLoading.visibility = View.INVISIBLE
        } catch (e: Exception) {
        }
    }

    // 发送后按钮-重置
    fun resetSendButton() {
        // Paired with showSendingState: that method enables rlSetting and shows the progress
        // spinner, and this one reverts both and brings the keyboard back.
        binding!!.rlSetting.isEnabled = false
        binding!!.signSendContentView.binding.keyBoardView.visibility = View.VISIBLE
        binding!!.signSendContentView.binding.progressSending.visibility = View.INVISIBLE
    }

    // 发送后按钮-发送中
    fun showSendingState() {
        binding!!.rlSetting.isEnabled = true

        binding!!.signSendContentView.binding.keyBoardView.visibility = View.INVISIBLE
        binding!!.signSendContentView.binding.progressSending.visibility = View.VISIBLE
    }

    /**
     * Shows the retry text and hides the countdown. The same end state is reached when countdown
     * finishes.
     */
    fun enableRetry() {
        binding!!.rlSetting.isEnabled = false
        binding!!.signSendContentView.binding.btSetPaymentPwd.isClickable = true
        binding!!.signSendContentView.binding.tvRetry.visibility = View.VISIBLE
        binding!!.signSendContentView.binding.tvCountDown.visibility = View.INVISIBLE
    }

    /**
     * Priority is error, then signatures, then result. With none of these,
     * ErrorInfos.CANCELLED_BY_USER is reported. The activity is always finished afterwards.
     */
    fun finishWithResult() {
        if (error != null) {
            SignCallbacks.notify(
                null,
                error
            )
        } else {
            signatures?.let {
                SignCallbacks.notify(
                    SignAllOutput(it),
                    null
                )
            } ?: run {
                if (result == null) {
                    SignCallbacks.notify(
                        null,
                        ErrorInfos.CANCELLED_BY_USER
                    )
                } else {
                    SignCallbacks.notify(
                        SignOutput(result!!),
                        null
                    )
                }
            }
        }

        // Runs on every path, so each call ends the sign activity after exactly one notify.
        requireActivity().finish()
    }

    /**
     * Counts down a local copy of retryAfterSeconds, which leaves the field unchanged. For 3 it
     * shows "Retry available in 3s.", then 2s and 1s, about a second apart, and then shows retry.
     * A value of 0 shows retry at once.
     */
    suspend fun countdown() {
        var countTime = retryAfterSeconds

        while (countTime > 0) {
            binding!!.signSendContentView.binding.tvCountDown.text =
                "Retry available in ${countTime}s."
            countTime--

            delay(1000L)
        }

        binding!!.signSendContentView.binding.tvCountDown.visibility = View.INVISIBLE
        binding!!.signSendContentView.binding.tvRetry.visibility = View.VISIBLE
    }

    companion object {

        const val DEFAULT_STATE = 0

        /**
         * Branches on SignActivity.signedType and writes the outcome into the fragment's result,
         * signatures or error fields rather than returning it.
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
                    fragment.result = ProcessUtils.signMessage(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    )
                }

                SignedType.TypedData,
                SignedType.TypedDataUnique -> {
                    fragment.result = ProcessUtils.signTyptedData(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    )
                }

                SignedType.SignSendTransaction -> {
                    ProcessUtils.signAndSendTransaction(
                        paymentData,
                        fragment.userData,
                        passwordHash
                    ).let { result ->
                        if (result.isSuccess()) {
                            // Only this branch can fail without throwing: a failed result sets
                            // error, using code -1 when no error code is present, and returns
                            // false.
                            fragment.result = result.result!!
                        } else {
                            fragment.error = ErrorInfo(
                                result.getError(),
                                result.error?.code ?: -1
                            )

                            return false
                        }
                    }
                }

                // These two branches sign from SignCallbacks.serializedTransaction or
                // SignCallbacks.transactions and ignore paymentData.
                SignedType.SignTransaction -> {
                    fragment.result = ProcessUtils.signTransaction(
                        SignCallbacks.serializedTransaction!!,
                        fragment.userData,
                        passwordHash
                    )
                }

                SignedType.SignAllTransactions -> {
                    // This is the only branch that fills signatures, which finishWithResult
                    // reports as SignAllOutput ahead of result.
                    fragment.signatures = ProcessUtils.signAllTransactions(
                        SignCallbacks.transactions!!, fragment.userData,
                        passwordHash
                    )
                }
            }

            return true
        }
    }

    /**
     * True only when face pay is not set up yet and the device supports it. For example, a
     * supported device where face pay is already enabled gives false.
     */
    fun hasFacePay(): Boolean {
        return !userData.hasSetFacePay() && userData.isDeviceSupportedFacePay
    }

    /**
     * Delivered on the main thread by EventBus, so the views are rebuilt safely after any account
     * update, such as a payment-password change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentPwdChange(event: AccountUpdatedEvent) {
        resetAndReload()
    }
}
