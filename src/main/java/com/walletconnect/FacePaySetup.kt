/*
 * Encrypts the payment password hash with AES-GCM under a keystore key. The cipher is released
 * only through a strong biometric prompt, and the result is stored per user before the callback is
 * told.
 */
package com.walletconnect

import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher

/** Turns face pay on: the payment password hash is kept encrypted under the biometric-bound key. */
object FacePaySetup {

    fun enable(activity: FragmentActivity, uuid: String, passwordHash: String, callback: FacePayVerifyCallback) {
        // The cipher is initialised before the prompt and handed to it as a CryptoObject; only the
        // instance returned in the success result is used to encrypt.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyStoreHelper.getSecretKey(true))
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.ac_auth_pay_title))
            .setSubtitle(activity.getString(R.string.ac_auth_pay_subtitle))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.ac_auth_use_payment_password))
            .build()
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val unlocked = result.cryptoObject!!.cipher!!
                val encrypted = unlocked.doFinal(passwordHash.toByteArray())
                // Stored as the 12-byte GCM IV followed by the ciphertext, the form the pay prompt reads.
                SecureStorage.sharedPreferences.edit()
                    .putString(uuid + "_payment_password_sha256", Base64.encodeToString(unlocked.iv + encrypted, Base64.NO_WRAP))
                    .apply()
                // The callback gets the plain hash, not the stored ciphertext.
                callback.onSuccess(passwordHash)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // The negative button ("use payment password") and a user cancel both count as
                // cancelling; every other error goes to onError with its code and text.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                    callback.onCancel()
                } else {
                    callback.onError(errorCode, errString)
                }
            }
        })
        // A single unrecognised attempt does not end the prompt, since onAuthenticationFailed is
        // not overridden.
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }
}
