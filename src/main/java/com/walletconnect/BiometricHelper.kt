/*
 * Maps the platform's strong-biometric check to three states: READY when it can authenticate now,
 * NONE_ENROLLED when the hardware works but nothing is enrolled, and UNSUPPORTED for every other
 * result.
 */
package com.walletconnect

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether strong biometrics can be used now (SignFragment's biometrics button). */
object BiometricHelper {

    @JvmStatic
    fun getStatus(context: Context): BiometricAvailability =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricAvailability.READY
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAvailability.NONE_ENROLLED
            else -> BiometricAvailability.UNSUPPORTED
        }
}
