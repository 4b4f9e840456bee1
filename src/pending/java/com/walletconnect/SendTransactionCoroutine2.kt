package com.walletconnect

import com.alvalix.common.IConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import particle.auth.adapter.ParticleConnectAdapter

suspend fun WalletEvmSendFragment.sendTransaction(){
    try {
        // When k is GasFeeMode.none, the gas limit comes from i and the mode falls back to
        // standard.
        val gasLimit = if (k != GasFeeMode.none) {
            l!!.gasLimit
        } else {
            i
        }
        val gasFeeMode = if (k == GasFeeMode.none) {
            GasFeeMode.standard
        } else {
            k
        }
        // A missing address or an unparsable amount throws here, and the outer catch shows the
        // error.
        val receiverAddress = binding.etAddress.etTextOrEmpty("").toTronHex()!!
        val transactionData = EvmSendLogic.buildSendEthOrTokenData(
            gasFeeMode,
            c(),
            receiverAddress,
            binding.etSendAmount.etTextOrEmpty(
                ""
            ).toDouble(),
            gasLimit,
            m,
            n
        )
        u = transactionData.encode()
        // check for support
        if (ParticleNetwork.isBiconomyModeEnable() &&
            ParticleNetwork.getChainInfo().isSupportedERC4337
        ) {
            // On Biconomy mode with an ERC-4337 chain, the fee quote and AAFeeChoiceActivity
            // replace the adapter path entirely.
            val feeQuotesResult = ParticleNetwork.getBiconomyService().rpcGetFeeQuotes(
                ParticleWallet.getEOAPublicAddress(ParticleNetwork),
                listOf(u!!)
            )
            if (feeQuotesResult.isSuccess) {
                v = feeQuotesResult.result
                launcherResult.launch(AAFeeChoiceActivity.a(requireContext(), v!!))
            } else {
                i()
                ToastyUtil.showErrorLong(feeQuotesResult.errorDetail)
            }
            // Returns on both quote outcomes, so the adapter below is never used in this mode.
            return
        }
        val connectAdapter: IConnectAdapter? =
            WalletUtils.getConnectAdapter(
                ParticleWallet.getWallet()!!
            )
        // Other adapter types only trigger i(), and sending still continues below.
        if (connectAdapter !is ParticleConnectAdapter && connectAdapter !is EVMConnectAdapter) {
            i()
        }
        // The chain is set before signing so the adapter works on the current chain.
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())
        // Failures here are only printed, and results arrive through SendTransactionCallback.
        try {
            if (connectAdapter != null) {
                connectAdapter.signAndSendTransaction(
                    ParticleWallet.getWalletAddress(
                        ParticleNetwork
                    ), transactionData, SendTransactionCallback(this)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        i()
        // Falls back to pn_send_failed when the exception has no message.
        ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
    }
}
