package com.walletconnect

import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

/**
 * Fetches the swap transactions for the quote and asks the connected wallet to sign them all.
 * Sending happens in SolanaSignAllCallback.
 */
suspend fun SwapConfirmDialog.swapSolanaSend() {
    try {
        val solanaApi = ParticleNetwork.getSolana()
        val transactions = solanaApi.swapGetTransactions(
            ParticleWallet.getWalletAddress(ParticleNetwork),
            viewModel.quoteInfoSol!!
        )
        val messages = transactions.map { it.serialized }.toTypedArray()
        // A missing wallet or adapter throws here and is handled by the catch below.
        WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)!!.signAllTransactions(
            ParticleWallet.getWalletAddress(ParticleNetwork),
            messages,
            SolanaSignAllCallback(this)
        )
    } catch (error: Exception) {
        SwapDialogState.loadingAnimation?.stop()
        SwapDialogState.loadingDialog?.dismiss()
        ToastyUtil.showError(error.message ?: getString(R.string.pn_failed))
        error.printStackTrace()
    }
}
