package com.zendetor.auth.ui.sign.fragment

import android.view.View
import com.blankj.utilcode.util.h
import com.blankj.utilcode.util.n
import com.zendetor.auth.R
import com.walletconnect.xz0

/**
 * Receives the outcome of the ki4.a call in inputFinish. Every failure path clears the entered
 * PIN.
 */
class FaceVerifyCallback(val fragment: SignFragment) : xz0() {
    override fun J() {
        resetPassword()
    }

    override fun M(code: Int, message: CharSequence?) {
        fragment.resetSendButton()
        val inputLayout = fragment.binding.g.binding.k

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")

        // A null or empty message is replaced so the toast is never blank.
        val text: CharSequence = if (message == null) {
            "toast null"
        } else if (message.length == 0) {
            "toast nothing"
        } else {
            message
        }
        n.g(h(1, text))
    }

    /**
     * On success, return to Send mode and switch the label to password. Then reload so the user
     * data is read again.
     */
    override fun R(paymentToken: String) {
        fragment.mode = SignFragment.SignStep.Send
        fragment.binding.g.binding.i.visibility = View.VISIBLE
        fragment.binding.g.binding.l.visibility = View.GONE
        fragment.binding.f.showFacePayText()
        val settingView = fragment.binding.f
        settingView.binding.e.text = settingView.context.getString(R.string.ac_use_password)

        fragment.resetAndReload()
    }

    private fun resetPassword() {
        fragment.resetSendButton()
        val inputLayout = fragment.binding.g.binding.k

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")
    }
}
