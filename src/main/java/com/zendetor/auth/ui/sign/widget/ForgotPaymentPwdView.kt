/*
 * Inflates the forgot-payment-password layout into this RelativeLayout through data binding. Every
 * constructor runs initView, which binds the layout and then calls setListeners. The listener
 * makes a tap on the forgot-password text open the security settings and then finish the hosting
 * activity.
 */
package com.zendetor.auth.ui.sign.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.walletconnect.AuthCore
import com.walletconnect.ForgotPaymentPwdBinding
import com.zendetor.auth.R

class ForgotPaymentPwdView : RelativeLayout {

    /**
     * This is assigned in initView during construction, so it is set before any listener can fire.
     */
    lateinit var binding: ForgotPaymentPwdBinding

    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_forgot_paymentpwd,
            this,
            true
        )

        setListeners()
    }

    fun setListeners() {
        binding.tvForgetPassword.setOnClickListener {
            // This throws ClassCastException when the view's context is not itself an Activity,
            // such as a wrapped theme context.
            val activity = context as Activity
            AuthCore.openSecuritySettings(activity)
            activity.finish()
        }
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

    companion object {
        private const val defaultValue = 0
    }

}
