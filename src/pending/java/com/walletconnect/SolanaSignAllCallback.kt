package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.SignAllCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

internal class SolanaSignAllCallback(
    private val dialog: SwapConfirmDialog
) : SignAllCallback {

    /**
     * Runs on the dialog's lifecycle scope, so sending stops if the dialog is destroyed.
     */
    override fun onSigned(signatures: List<String>) {
        dialog.lifecycleScope.launch {
            // Signatures are sent in order. The first success reports its result and ends the
            // loop. Each failure shows an error and moves on to the next.
            for (signature in signatures) {
                val rpcResult = ParticleNetwork.getSolana().rpcSendTransaction(signature)
                // Restarted after every send, whether it succeeded or failed.
                dialog.startCountDown()
                if (rpcResult.isSuccess()) {
                    dialog.onSendTransSuccess(rpcResult.result)
                    break
                } else {
                    SwapDialogState.loadingAnimation?.stop()
                    SwapDialogState.loadingDialog?.dismiss()
                    ToastyUtil.showError(rpcResult.error?.message ?: "")
                }
            }
        }
    }

    override fun onError(error: ConnectError) {
        SwapDialogState.loadingAnimation?.stop()
        SwapDialogState.loadingDialog?.dismiss()
        ToastyUtil.showError(error.message)
        dialog.startCountDown()
    }
}
