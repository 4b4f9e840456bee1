/*
 * Runs the token-approval step of a swap: it builds an EVM transaction from the approval data,
 * then signs and sends it through the current wallet's connect adapter. A shared loading dialog
 * held in SwapDialogState is shown at the start and dismissed on every exit path. If no adapter
 * exists, or building the transaction fails, the dialog is dismissed early. Otherwise the callback
 * dismisses it after an error, or after the follow-up confirmation checks and swap-quote request
 * finish. Once approval is confirmed, the callback requests a fresh swap and switches the
 * activity's buttons from approve to swap.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

object ApproveSwapCoroutine {

     suspend fun approve(activity: SwapActivity, approvedInfo: ApprovedInfo) {
        SwapDialogState.show(activity)
        try {
            // Reads the "data", "to" and "value" entries of the approval's tx map; a null map
            // throws, and a non-string entry fails the cast.
            val transaction = ParticleNetwork.evm.createTransaction(
                from = ParticleNetwork.getWalletAddress(),
                abiEncodeData = approvedInfo.tx!!["data"] as String?,
                to = approvedInfo.tx!!["to"] as String?,
                value = approvedInfo.tx!!["value"] as String?
            ).serialize()
            val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            // Stored on the activity even when null, before the null check.
            activity.connectAdapter = connectAdapter
            if (connectAdapter == null) {
                dismissLoading()
                return
            }
            connectAdapter.signAndSendTransaction(
                ParticleNetwork.getWalletAddress(),
                transaction,
                ApproveTransactionCallback(activity)
            )
        } catch (error: Exception) {
            // Dismisses the loading dialog, then rethrows so the caller still sees the failure.
            dismissLoading()
            throw error
        }
    }


    private fun dismissLoading() {
        SwapDialogState.animationDrawable?.let {
            it.stop()
        }
        SwapDialogState.dialog?.dismiss()
    }

    private class ApproveTransactionCallback(private val activity: SwapActivity) :
        TransactionCallback {
        override fun onError(error: ConnectError) {
            dismissLoading()
            ToastyUtil.showError(error.message)
            // For these two error codes the wallet is also logged out, launched in the activity's
            // lifecycle scope.
            if (error.code == 10005 || error.code == 8005) {
                activity.lifecycleScope.launch {
                    WalletUtils.logout(ParticleWallet.wallet!!)
                }
            }
        }

        override fun onTransaction(transactionHash: String?) {
            // Runs in the activity's lifecycle scope, so the work is cancelled with the activity;
            // the finally block still dismisses the dialog then.
            activity.lifecycleScope.launch {
                try {
                    // up to three confirmation checks
                    var confirm = false
                    // Tries at most three times and stops at the first confirmed check.
                    for (i in 0..2) {
                        confirm = activity.checkTransConfirmed(transactionHash!!)
                        if (confirm) break
                    }
                    if (!confirm) {
                        ToastyUtil.showError(activity.getString(R.string.pn_approve_failed))
                        return@launch
                    }

                    // Rebuilds the swap amount from the amount field, using "0" when it gives no
                    // text. The value is scaled by the from-currency's decimals before requesting
                    // a new swap from the quoted provider.
                    val fromValue = EditTextUtils.textOrDefault(activity.binding.etAmount, "0").toDouble()
                    val amount = AmountConverter.convertAmount(fromValue, activity.viewModel.fromCurrency!!.decimals)
                    activity.getSwap(amount, activity.viewModel.evmQuote!!.provider)
                    activity.hideApproveButton()
                    activity.enableSwapButton()
                } catch (error: CancellationException) {
                    error.printStackTrace()
                } catch (error: Exception) {
                    error.printStackTrace()
                    ToastyUtil.showError(error.message ?: activity.getString(R.string.pn_failed))
                } finally {
                    // Also runs after the early return when approval was not confirmed.
                    dismissLoading()
                }
            }
        }
    }




}
