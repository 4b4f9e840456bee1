/*
 * One click listener shared by several screens. `kind` picks the branch, and `target` is cast to
 * that branch's screen type. Kind 0 shows the power-stone instructions dialog, and kind 1 goes
 * back from the invite screen. Kind 2 starts face-pay: it either unlocks the stored payment secret
 * with a strong biometric prompt or starts face-pay setup. Any other kind runs the close action of
 * LoginOptFragment. A target that does not match its kind throws ClassCastException.
 */
package com.walletconnect

import android.util.Base64
import android.view.View
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.meta.avive.R
import com.pridadex.ui.main.force.switch_.SwitchPowerFragment
import com.pridadex.ui.main.team.invite.InviteMemberActivity
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.gui.ui.login.LoginOptFragment
import kotlinx.coroutines.launch
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class ClickHandler5(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SwitchPowerFragment
                // If the fragment is no longer attached to an activity, the click is ignored.
                val activity = fragment.activity ?: return
                val line1 = fragment.getString(R.string.stone_instructions_details_1)
                val line2 = fragment.getString(R.string.stone_instructions_details_2)
                val line3 = fragment.getString(R.string.stone_instructions_details_3)
                val line4 = fragment.getString(R.string.stone_instructions_details_4)
                val line5 = fragment.getString(R.string.stone_instructions_details_5)
                // The five instruction strings are joined with a blank line between each.
                DialogUtils.show(
                    MessageDialog(
                        activity, fragment.getString(R.string.power_stone_instructions),
                        "$line1\n\n$line2\n\n$line3\n\n$line4\n\n$line5"
                    )
                )
            }

            1 -> {
                val activity: ComponentActivity = target as InviteMemberActivity
                activity.onBackPressed()
            }

            2 -> {
                val fragment = target as SignFragment
                // If face-pay is already set up, the stored secret is unlocked through biometrics;
                // otherwise face-pay setup is launched.
                if (fragment.userData.hasSetFacePay()) {
                    fragment.error = null
                    val activity = fragment.requireActivity()
                    val uuid = fragment.userData.uuid
                    val payCallback = FacePayCallback(fragment)
                    try {
                        val cipherText =
                            SecureStorage.getPreference(uuid + "_payment_password_sha256")
                        val encryptedData = Base64.decode(cipherText, Base64.NO_WRAP)
                        // stored value is the 12-byte GCM IV followed by the ciphertext
                        val iv = ByteArray(12)
                        // Decoded data shorter than 12 bytes makes this copy throw, which the
                        // catch below reports as a decrypt failure.
                        System.arraycopy(encryptedData, 0, iv, 0, iv.size)
                        // For example, 60 decoded bytes give a 12-byte IV and 48 bytes of
                        // encrypted data.
                        val encrypted = ByteArray(encryptedData.size - iv.size)
                        System.arraycopy(encryptedData, iv.size, encrypted, 0, encrypted.size)

                        // The encrypted part is re-encoded to Base64 and passed to
                        // BiometricAuthCallback together with the pay callback.
                        val encryptedString = Base64.encodeToString(encrypted, Base64.NO_WRAP)

                        // The cipher uses the stored IV and a 128-bit GCM tag. It is wrapped in a
                        // CryptoObject below, so the prompt's success result carries this cipher
                        // back.
                        val decryptCipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                            init(
                                Cipher.DECRYPT_MODE,
                                KeyStoreHelper.getSecretKey(false),
                                GCMParameterSpec(128, iv)
                            )
                        }
                        // Only strong biometrics are allowed, and no extra confirmation tap is
                        // needed. The negative button offers the payment password instead.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(activity.getString(R.string.ac_auth_pay_title))
                            .setSubtitle(activity.getString(R.string.ac_auth_pay_subtitle))
                            .setAllowedAuthenticators(
                                BiometricManager.Authenticators.BIOMETRIC_STRONG
                            )
                            .setConfirmationRequired(false)
                            .setNegativeButtonText(activity.getString(R.string.ac_auth_use_payment_password))
                            .build()
                        // The prompt's callbacks run on the main thread.
                        val mainExecutor = ContextCompat.getMainExecutor(activity)
                        val biometricCallback = BiometricAuthCallback(payCallback, encryptedString)
                        BiometricPrompt(
                            activity,
                            mainExecutor,
                            biometricCallback
                        ).authenticate(
                            promptInfo,
                            BiometricPrompt.CryptoObject(decryptCipher)
                        )
                    } catch (e: Exception) {
                        // Any failure before the prompt appears is reported with this code.
                        // FacePayCallback reacts to it by deleting the stored value and switching
                        // to payment-password mode.
                        val error = ErrorInfos.BIOMETRIC_DECRYPT_FAILED
                        payCallback.onError(
                            error.code,
                            error.message
                        )
                    }
                } else {
                    // Setup runs in the fragment's lifecycle scope with a null argument, so it
                    // stops when that lifecycle ends.
                    fragment.lifecycleScope.launch { setupFacePay(fragment, null) }
                }
            }

            else -> {
                LoginOptFragment.onCloseClick(target as LoginOptFragment, view)
            }
        }
    }
}
