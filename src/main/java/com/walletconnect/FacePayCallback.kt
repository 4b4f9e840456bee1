/*
 * Handles the result of face-pay verification for a SignFragment. On the decrypt-failure code, it
 * shows a toast, deletes the user's stored payment secret and switches the fragment to
 * payment-password mode. Any other error code is ignored. On success, it passes the password to
 * setPaymentPassword in the fragment's lifecycle scope.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.auth.ui.sign.fragment.SignFragment
import kotlinx.coroutines.launch

class FacePayCallback(val fragment: SignFragment) : FacePayVerifyCallback() {
    override fun onError(code: Int, msg: CharSequence?) {
        if (code == ErrorInfos.BIOMETRIC_DECRYPT_FAILED.code) {
            // A null or empty message is replaced with fixed text so the toast is never blank.
            val text: CharSequence = when {
                msg == null -> "toast null"
                msg.length == 0 -> "toast nothing"
                else -> msg
            }
            ToastUtils.showLong(text)
            val userData = fragment.userData
            val key = userData.uuid + "_payment_password_sha256"
            SecureStorage.sharedPreferences.edit().remove(key).apply()
            fragment.showPaymentMode()
        }
    }

    override fun onSuccess(password: String) {
        fragment.lifecycleScope.launch { setPaymentPassword(fragment, password) }
    }
}
