package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

/**
 * Sends the quoted EVM swap: the swap transaction of viewModel.swapResp is built for the wallet
 * and handed to its connect adapter, which signs and sends it. The outcome comes back through
 * SwapEvmTransactionCallback.
 */
suspend fun SwapConfirmDialog.SwapEvmSendCoroutine() {
    try {
        val swapTx = viewModel.swapResp!!.tx
        val transaction = ParticleNetwork.evm.createTransaction(
            from = ParticleNetwork.getWalletAddress(),
            to = swapTx.to,
            value = swapTx.value,
            abiEncodeData = swapTx.data
        ).serialize()
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        connectAdapter = adapter
        adapter.signAndSendTransaction(
            ParticleNetwork.getWalletAddress(),
            transaction,
            SwapEvmTransactionCallback(this)
        )
    } catch (error: Exception) {
        error.printStackTrace()
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        ToastyUtil.showError(error.message ?: getString(R.string.pn_failed))
    }
}

/** Reports the swap transaction's hash to the dialog, or shows the error and restarts the countdown. */
class SwapEvmTransactionCallback(private val dialog: SwapConfirmDialog) : TransactionCallback {
    override fun onTransaction(transactionHash: String?) {
        dialog.lifecycleScope.launch {
            dialog.onSendTransSuccess(transactionHash!!)
        }
    }

    override fun onError(error: ConnectError) {
        dialog.lifecycleScope.launch {
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            ToastyUtil.showError(error.message)
            dialog.startCountDown()
        }
    }
}
