/*
 * Settings header for signing with a switch between password and face pay. usePassword starts
 * true, and updatePayModeView reads the stored user data to decide whether tvPayMode is shown and
 * what it says. Each tap on tvPayMode flips usePassword, redraws and reports the new value through
 * payModeChangeCallback. The host sets the callback and the click listeners after construction, so
 * the first redraw in initView reports nothing.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.walletconnect.SettingBindingBase
import com.zendetor.auth.R
import com.walletconnect.SessionStore

class SignSettingView : RelativeLayout {

    lateinit var binding: SettingBindingBase
    /**
     * True means password mode; this value is what payModeChangeCallback receives after each flip.
     */
    private var usePassword = true
    var payModeChangeCallback: ((Boolean) -> Unit)? = null

    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ac_fragment_sign_setting, this, true
        )

        updatePayModeView()
        binding.tvPayMode.setOnClickListener {
            usePassword = !usePassword
            updatePayModeView()
            // The callback runs after the redraw, so the listener sees the view already in the new
            // mode.
            payModeChangeCallback?.invoke(usePassword)
        }
    }

    fun updatePayModeView() {
        val ui = SessionStore.loadUserData()
        // With no user or no payment password, the switch is hidden, so it cannot be tapped and
        // usePassword keeps its current value.
        if (ui == null || !ui.securityAccount.hasSetPaymentPassword) {
            hideFacePayButton()
            return
        }
        // When face pay is already set up, usePassword true shows R.string.ac_use_password, and
        // after one tap (false) it shows ac_use_face_pay.
        if (ui.hasSetFacePay()) {
            binding.tvPayMode.visibility = VISIBLE
            if (usePassword) {
                binding.tvPayMode.text = context.getString(R.string.ac_use_password)
            } else {
                showFacePayText()
            }
            return
        }
        // When the device is ready but face pay is not set up, this shows the normal settings row,
        // hides the back row and always offers the face-pay text, whatever usePassword is.
        if (ui.isDeviceFacePayReady) {
            showFacePayIcon()
            binding.tvPayMode.visibility = VISIBLE
            showFacePayText()
            return
        }
        hideFacePayButton()
    }

    fun setIvSettingBackClickListener(listener: OnClickListener) {
        binding.rlSettingBack.setOnClickListener(listener)
    }

    fun setIvSettingClickListener(listener: OnClickListener) {
        binding.ivSetting.setOnClickListener(listener)
    }

    fun setModeChangeCallback(callback: (Boolean) -> Unit) {
        payModeChangeCallback = callback
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun hideFacePayButton() {
        binding.tvPayMode.visibility = GONE
    }

    fun showFacePayText() {
        binding.tvPayMode.text = context.getString(R.string.ac_use_face_pay)
    }

    fun showFacePayIcon() {
        with(binding) {
            rlSettingNormal.visibility = VISIBLE
            rlSettingBack.visibility = GONE
        }
    }

    companion object {
        private const val defaultValue = 0
    }

}
