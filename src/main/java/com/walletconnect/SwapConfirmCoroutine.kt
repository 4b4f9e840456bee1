/*
 * Shows the shared loading dialog, fetches a fresh quote, switches the dialog to its retry state
 * and restarts the countdown; any failure shows an error toast instead.
 */
package com.walletconnect

import com.zendetor.gui.utils.ToastyUtil

suspend fun SwapConfirmDialog.SwapConfirmCoroutine() {
    val swapDialog = this
    val context = swapDialog.requireContext()

    SwapDialogState.show(context)

    try {
        swapDialog.getQuote()
        SwapConfirmDialog.showRetryState(swapDialog)
        swapDialog.startCountDown()
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(e.message ?: e.toString())
    } finally {
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
    }
}
