/*
 * Reuses the login screen's flow with its own layout, an invite code field and a back button that
 * closes the screen, so submitting registers rather than logs in.
 */
package com.pridadex.ui.login

import android.view.View
import android.widget.EditText
import com.meta.avive.R

class RegisterActivity : LoginActivity() {

    private val inviteCodeEditText: EditText by lazy { findViewById<EditText>(R.id.invite_code_et)!! }

    override fun login() {

        // The email, OTP and invite code are read as typed, without trimming, and empty fields
        // reach register as empty strings.
        val email = mAccountEt.text.toString()
        val otp = mOtpEt.text.toString()
        val inviteCode = inviteCodeEditText.text.toString()

        mPresenter.register(email, otp, inviteCode)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_layout
    }
    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { finish() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
