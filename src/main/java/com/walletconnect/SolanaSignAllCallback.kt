/*
 * Receives the signatures of several Solana transactions signed together and sends them one at a
 * time from the dialog's lifecycle scope. The first send that succeeds goes to the dialog, and the
 * loop stops there. Each failed send stops the shared animation, dismisses the shared dialog and
 * shows the error before the next one is tried. Every attempt, and every signing error, also
 * restarts the dialog's countdown.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.SignAllCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

internal class SolanaSignAllCallback(
    private val dialog: SwapConfirmDialog
) : SignAllCallback {

    override fun onSigned(signatures: List<String>) {
        dialog.lifecycleScope.launch {
            // With signatures [a, b], a failing a shows an error and then b is tried. If a
            // succeeds, b is never sent.
            for (signature in signatures) {
                // sendTransaction returns the signature, or throws with the node's error.
                val rpcResult = runCatching { ParticleNetwork.solana.sendTransaction(signature) }
                dialog.startCountDown()
                if (rpcResult.isSuccess) {
                    dialog.onSendTransSuccess(rpcResult.getOrThrow())
                    break
                } else {
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                    // When the failure has no message, an empty string is shown.
                    ToastyUtil.showError(rpcResult.exceptionOrNull()?.message ?: "")
                }
            }
        }
    }

    /**
     * Signing failed, so nothing is sent. The UI is torn down and the countdown still starts.
     */
    override fun onError(error: ConnectError) {
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        ToastyUtil.showError(error.message)
        dialog.startCountDown()
    }
}
