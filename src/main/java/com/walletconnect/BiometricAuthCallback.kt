package com.walletconnect

import android.util.Base64
import androidx.biometric.BiometricPrompt

/**
 * The face-pay prompt of the sign screen (ClickHandler5): the cipher the prompt unlocked decrypts
 * the stored payment password hash, which goes to the callback; a cancel or an error goes there
 * as well.
 */
class BiometricAuthCallback(
    private val callback: FacePayVerifyCallback,
    private val encrypted: String
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        try {
            val cipher = result.cryptoObject!!.cipher!!
            callback.onSuccess(String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))))
        } catch (e: Exception) {
            val error = ErrorInfos.BIOMETRIC_DECRYPT_FAILED
            callback.onError(error.code, error.message)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            callback.onCancel()
        } else {
            callback.onError(errorCode, errString)
        }
    }
}
