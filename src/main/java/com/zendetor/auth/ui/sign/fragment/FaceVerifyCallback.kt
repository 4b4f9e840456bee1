/*
 * Handles the result of the face-pay setup that inputFinish starts, acting directly on the
 * SignFragment it wraps. On success it returns the screen to normal PIN signing and rebuilds it.
 * Cancel and error both reset the send button and empty the PIN field, and an error also shows a
 * toast.
 */
package com.zendetor.auth.ui.sign.fragment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.auth.R
import com.walletconnect.FacePayVerifyCallback

/**
 * Receives the outcome of the FacePaySetup.enable call in inputFinish. Every failure path clears
 * the entered PIN.
 */
class FaceVerifyCallback(val fragment: SignFragment) : FacePayVerifyCallback() {
    override fun onCancel() {
        resetPassword()
    }

    /**
     * The toast falls back to fixed text when the message is missing: a null message shows "toast
     * null", and an empty one shows "toast nothing".
     */
    override fun onError(code: Int, message: CharSequence?) {
        fragment.resetSendButton()
        val inputLayout = fragment.binding!!.signSendContentView.binding.passwordInputLayout

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")

        val text: CharSequence = if (message == null) {
            "toast null"
        } else if (message.length == 0) {
            "toast nothing"
        } else {
            message
        }
        ToastUtils.showLong(text)
    }

    /**
     * Setting mode back to Send makes the next completed PIN sign the request instead of calling
     * inputFinish again.
     */
    override fun onSuccess(paymentToken: String) {
        fragment.mode = SignFragment.SignStep.Send
        fragment.binding!!.signSendContentView.binding.tvInputPasswordTitle.visibility = View.VISIBLE
        fragment.binding!!.signSendContentView.binding.tvEnableFacePayTitle.visibility = View.GONE
        fragment.binding!!.rlSetting.showFacePayText()
        val settingView = fragment.binding!!.rlSetting
        settingView.binding.tvPayMode.text = settingView.context.getString(R.string.ac_use_password)

        // resetAndReload reloads the user from SessionStore, so the new face-pay setting decides
        // which view appears.
        fragment.resetAndReload()
    }

    private fun resetPassword() {
        fragment.resetSendButton()
        val inputLayout = fragment.binding!!.signSendContentView.binding.passwordInputLayout

        val target = inputLayout.pinValues
        target.clear()
        inputLayout.refreshDots()
        target.joinToString("")
    }
}
