/*
 * Builds and sends an EVM transfer from the send form. The form values and fee settings become
 * transaction data, and its encoding is stored in targetAddress. With Biconomy mode on and an
 * ERC-4337 chain, it fetches fee quotes and opens AAFeeChoiceActivity instead of sending.
 * Otherwise the wallet's connect adapter signs and sends the transaction and reports through
 * SendTransactionCallback.
 */
package com.walletconnect

import com.alvalix.common.IConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import particle.auth.adapter.ParticleConnectAdapter

suspend fun WalletEvmSendFragment.sendTransaction(){
    try {
        // With no fee mode chosen, the gas limit comes from the last estimate and the mode falls
        // back to standard.
        val gasLimit = if (gasFeeMode != GasFeeMode.none) {
            gasParams!!.gasLimit
        } else {
            feeSelector
        }
        // This local shadows the fragment's gasFeeMode, so the property itself stays none while
        // standard is used for this send.
        val gasFeeMode = if (gasFeeMode == GasFeeMode.none) {
            GasFeeMode.standard
        } else {
            gasFeeMode
        }
        // If toTronHex yields null, the non-null assertion throws and the outer catch shows the
        // message as an error toast.
        val receiverAddress = EditTextUtils.textOrDefault(binding.etAddress, "").toTronHex()!!
        val transactionData = EvmSendLogic.buildSendEthOrTokenData(
            gasFeeMode,
            token,
            receiverAddress,
            EditTextUtils.textOrDefault(binding.etSendAmount, "").toDouble(),
            gasLimit,
            maxPriorityFee,
            maxFee
        )
        targetAddress = transactionData.encode()
        // check for support
        if (ParticleNetwork.isBiconomyModeEnable() &&
            ParticleNetwork.getChainInfo().isSupportedERC4337()
        ) {
            val feeQuotesResult = ParticleNetwork.getBiconomyService().rpcGetFeeQuotes(
                ParticleNetwork.getEOAPublicAddress(),
                listOf(targetAddress!!)
            )
            // On success, loading stays visible while the fee-choice screen opens; both branches
            // then return, so the adapter send below is skipped.
            if (feeQuotesResult.isSuccess) {
                feeQuotes = feeQuotesResult.result
                launcherResult.launch(AAFeeChoiceActivity.createIntent(requireContext(), feeQuotes!!))
            } else {
                hideLoadingState()
                ToastyUtil.showErrorLong(feeQuotesResult.errorDetail)
            }
            return
        }
        val connectAdapter: IConnectAdapter? =
            WalletUtils.getConnectAdapter(
                ParticleWallet.wallet!!
            )
        // Other adapter types only trigger hideLoadingState(), and sending still continues below.
        if (connectAdapter !is ParticleConnectAdapter && connectAdapter !is EVMConnectAdapter) {
            hideLoadingState()
        }
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())
        // Failures here clear loading and show an error, and results arrive through SendTransactionCallback.
        try {
            // A null adapter sends nothing, and loading was already hidden above because null
            // matches neither adapter type.
            if (connectAdapter != null) {
                connectAdapter.signAndSendTransaction(
                    ParticleNetwork.getWalletAddress(), transactionData, SendTransactionCallback(this)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadingState()
            ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
        }
    } catch (e: Exception) {
        hideLoadingState()
        ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
    }
}
