/*
 * Builds a zero-value probe transaction in the chain's format, EIP-1559 or legacy, encodes it and
 * asks the Biconomy service for fee quotes for the EOA address. The encoded transaction and the
 * returned quotes are stored in fields on ConnectDeployFragment, so they are state shared outside
 * this class. On success an activity intent built from the quotes is launched through the
 * fragment's launcher; on failure the shared loading dialog is stopped and the error is shown.
 */
package com.walletconnect

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.gui.getEOAPublicAddress
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.utils.ToastyUtil

class FetchFeeQuotesLambda(private val fragment: ConnectDeployFragment) {
    suspend fun run() {
        // A zero-value transaction to the zero address, used only to quote the fee
        val tx = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
            EIP1559TransactionData(null, null, "0x0000000000000000000000000000000000000000", "0x0", "0x")
        } else {
            LegacyTransactionData(null, null, "0x0000000000000000000000000000000000000000", "0x0", "0x")
        }
        // Stored before the request, which reads the encoded transaction back from this same
        // field.
        ConnectDeployFragment.encodedTransaction = tx.encode()

        val biconomyService = ParticleNetwork.getBiconomyService()
        val from = ParticleNetwork.getEOAPublicAddress()

        val response = biconomyService.rpcGetFeeQuotes(from, listOf(ConnectDeployFragment.encodedTransaction!!))

        if (response.isSuccess) {
            // The cast allows null, but the !! on the next line throws if a successful response
            // carries no result.
            ConnectDeployFragment.feeQuotesResult = response.result as FeeQuotesResult?
            val launcher = fragment.launcherResult
            val intent = AAFeeChoiceActivity.a.a(fragment.requireContext(), ConnectDeployFragment.feeQuotesResult!!)
            launcher.launch(intent)
        } else {
            // The null-safe calls do nothing when no loading dialog is held.
            LoadingDialogHolder.animationDrawable?.stop()
            LoadingDialogHolder.dialog?.dismiss()
            ToastyUtil.showErrorLong(response.errorDetail)
        }
    }
}
