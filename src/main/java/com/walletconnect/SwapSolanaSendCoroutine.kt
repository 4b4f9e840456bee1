/*
 * Fetches the Solana swap transactions for the current quote and passes them all to the connected
 * wallet's adapter to be signed in one request. The results go to SolanaSignAllCallback, which
 * sends them. Any exception here stops the animation, dismisses the dialog and shows a message.
 */
package com.walletconnect

import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

suspend fun SwapConfirmDialog.SwapSolanaSendCoroutine() {
    try {
        val solanaApi = ParticleNetwork.solana
        val transactions = solanaApi.swapGetTransactions(
            ParticleNetwork.getWalletAddress(),
            viewModel.solQuote!!
        )
        // The messages keep the order returned by swapGetTransactions, which is the order the
        // callback later tries to send them.
        val messages = transactions.map { it.transaction }.toTypedArray()
        // A null wallet, adapter or solQuote throws and is handled by the catch below.
        WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!.signAllTransactions(
            ParticleNetwork.getWalletAddress(),
            messages,
            SolanaSignAllCallback(this)
        )
    } catch (error: Exception) {
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        ToastyUtil.showError(error.message ?: getString(R.string.pn_failed))
        error.printStackTrace()
    }
}
