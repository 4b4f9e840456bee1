package androidx.biometric

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** The device's part in tests: the user's finger on the biometric prompt the activity shows. */
object BiometricUser {

    /** Authenticates the prompt showing (false while none shows), unlocking the crypto object it was given. */
    fun touch(activity: FragmentActivity): Boolean {
        val prompt = ViewModelProvider(activity).get(BiometricViewModel::class.java)
        if (!prompt.isPromptShowing) return false
        prompt.setAuthenticationResult(BiometricPrompt.AuthenticationResult(prompt.cryptoObject, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        return true
    }
}
