/*
 * Builds the EVM transactions for a swap as encoded items in pendingItems: the approval first, if
 * there is one, then the swap itself. It asks the Biconomy service for fee quotes on that whole
 * list and opens the fee-choice activity with the result. Each transaction is EIP-1559 or legacy
 * depending on the current chain, with the same chain id, sender, to, value and data. Every
 * failure path stops the animation, dismisses the dialog, clears pendingItems and shows a message.
 */
package com.walletconnect

import com.zendetor.mpc.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.utils.ToastyUtil

suspend fun SwapConfirmDialog.SwapBiconomySendCoroutine() {
    try {
        val swapResponse = viewModel.swapResp
        // The approval is added only when approvedInfo is set, and always before the swap. A token
        // swap therefore yields two items and a plain swap yields one.
        viewModel.approvedInfo?.let { approve ->
            val approveTx = approve.tx!!
            val approveTw = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                EIP1559TransactionData(
                    ParticleNetwork.chainId.toString().toHexStr(),
                    ParticleNetwork.getEOAPublicAddress(),
                    approveTx["to"] as String?,
                    approveTx["value"] as String?,
                    approveTx["data"] as String
                )
            } else {
                LegacyTransactionData(
                    ParticleNetwork.chainId.toString().toHexStr(),
                    ParticleNetwork.getEOAPublicAddress(),
                    approveTx["to"] as String?,
                    approveTx["value"] as String?,
                    approveTx["data"] as String
                )
            }
            pendingItems.add(approveTw.encode())
        }
        // A null swapResp throws here and is reported by the generic catch.
        val swapTx = swapResponse!!.tx
        val swapTw = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
            EIP1559TransactionData(
                ParticleNetwork.chainId.toString().toHexStr(),
                ParticleNetwork.getEOAPublicAddress(),
                swapTx.to,
                swapTx.value,
                swapTx.data
            )
        } else {
            LegacyTransactionData(
                ParticleNetwork.chainId.toString().toHexStr(),
                ParticleNetwork.getEOAPublicAddress(),
                swapTx.to,
                swapTx.value,
                swapTx.data
            )
        }
        pendingItems.add(swapTw.encode())

        // Quotes cover every item in pendingItems, sent from the EOA address.
        val rpcResult = ParticleNetwork.getBiconomyService().rpcGetFeeQuotes(
            ParticleNetwork.getEOAPublicAddress(),
            pendingItems
        )
        if (rpcResult.isSuccess) {
            // feeQuotes is stored before the activity starts. On success pendingItems is left
            // filled; only the failure paths clear it.
            feeQuotes = rpcResult.result
            activityResultLauncher.launch(
                AAFeeChoiceActivity.createIntent(requireContext(), feeQuotes!!)
            )
        } else {
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            pendingItems.clear()
            // Falls back to the generic failed string when the RPC error has no message.
            ToastyUtil.showError(rpcResult.error?.message ?: getString(R.string.pn_failed))
        }
    } catch (error: ServerException) {
        error.printStackTrace()
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        pendingItems.clear()
        ToastyUtil.showError(error.message)
    } catch (e: Exception) {
        e.printStackTrace()
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        pendingItems.clear()
        // The generic failed string is used when the exception has no message.
        ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
    }
}
