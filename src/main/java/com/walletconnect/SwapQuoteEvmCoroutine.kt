/*
 * Fetches an EVM swap quote for the amount entered on the swap screen and sets the screen up for
 * the swap. It converts the amount using the source token's decimals and asks the view model for a
 * quote. Outside Biconomy mode it then checks the wallet balance against the estimated network
 * fee, and shrinks a native-token amount when amount plus fee exceeds the balance. Non-native
 * tokens get an approval check, whose result decides whether getSwap runs. Results go into shared
 * fields on the activity and view model, and most exits stop and close the loading dialog held in
 * SwapDialogState.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.mpc.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlin.math.pow

suspend fun SwapQuoteEvmCoroutine(activity: SwapActivity, inputAmount: Double) {
    try {
        val viewModel = activity.viewModel

        // Returns without closing the loading dialog, unlike the other early exits.
        if (viewModel.fromCurrency == null || viewModel.toCurrency == null) {
            return;
        }

        val input =
            AmountConverter.convertAmount(inputAmount, viewModel.fromCurrency!!.decimals)

        // A converted amount of zero is rejected before any quote is requested.
        if (input == 0.toBigInteger()) {
            activity.showTooLessError()
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()

            return;
        }

        try {
            val tokenInAddress = viewModel.fromCurrency!!.address
            val tokenOutAddress = viewModel.toCurrency!!.address
            viewModel.evmQuote = viewModel.getQuoteEVM(
                tokenInAddress,
                tokenOutAddress,
                input,
                "all"
            )
        } catch (e: ServerException) {
            e.printStackTrace()
            var text = "${e.message} ${e.extra ?: ""}"
            ToastyUtil.showError(text)
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            return
        } catch (e: CancellationException) {
            e.printStackTrace()
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "")
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            return
        }
        if (viewModel.evmQuote == null) {
            activity.resetSwapInfo()
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()

            return;
        }
        activity.showBalance(viewModel.evmQuote!!.toTokenAmount)
        activity.updateExchangeRate(
            viewModel.evmQuote!!.fromTokenAmount,
            viewModel.evmQuote!!.toTokenAmount
        )

        var lastSwapAmount = input

        // Biconomy mode skips the balance and fee checks entirely.
        if (!ParticleNetwork.isBiconomyModeEnable()) {
            val balance = ParticleNetwork.evm.getBalance(ParticleNetwork.getWalletAddress())

            val feeDecimalPrice = (ParticleNetwork.evm.suggestedGasFees().result as EvmGasResult).high
            val estimatedGas = viewModel.evmQuote!!.estimatedGas.prefixedHexToBigInteger()
            val feeDecimalGas = BigDecimal(estimatedGas)
            // The fee is maxFeePerGas times 10^9 times the estimated gas; for example, 2 and
            // 0x5208 (21000) give 2 × 10^9 × 21000 = 4.2 × 10^13.
            val totalFeeDecimal = BigDecimal.valueOf(feeDecimalPrice.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9.0))).multiply(feeDecimalGas)

            activity.updateNetworkFee(totalFeeDecimal.toBigInteger())

            if (balance.compareTo(totalFeeDecimal.toBigInteger()) < 0) {
                activity.binding.tvAmountErrorInfo.text =
                    activity.getString(R.string.pn_not_enough_fee_to_swap)
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
                return
            }

            if (viewModel.fromCurrency!!.address == Constants.NATIVE) {
                // Example: with a balance of 1000, a fee of 100 and an input of 950, the sum 1050
                // exceeds the balance, so the amount becomes 1000 − 600 = 400.
                if (input + totalFeeDecimal.toBigInteger() > balance) {
                    // Leave six times the network fee out of the native amount to swap
                    lastSwapAmount =
                        balance - totalFeeDecimal.toBigInteger() * BigInteger.valueOf(6)
                    activity.lastSwapAmount = lastSwapAmount
                    // A fee large enough to push the reduced amount below zero stops the quote
                    // with the not-enough-fee message.
                    if (lastSwapAmount < BigInteger.valueOf(0)) {
                        activity.binding.tvAmountErrorInfo.text =
                            activity.getString(R.string.pn_not_enough_fee_to_swap)
                        SwapDialogState.animationDrawable?.stop()
                        SwapDialogState.dialog?.dismiss()
                        return
                    }
                }
            }
        }

        var approved = true
        var approvedRt: ApprovedInfo? = null
        // Only non-native tokens need an allowance check; native tokens keep approved as true.
        if (viewModel.fromCurrency!!.address != Constants.NATIVE) {
            approvedRt = activity.checkApprove(
                viewModel.fromCurrency!!.address,
                lastSwapAmount,
                viewModel.evmQuote!!.provider
            )
            approved = approvedRt.approved
            com.blankj.utilcode.util.LogUtils.d("devtag", "检查授权结果：${approved}")
            activity.approvedInfo = approvedRt

            if (!approved && !ParticleNetwork.isBiconomyModeEnable()) {
                activity.updateApproveButtonText()
            }
        }


        // In Biconomy mode the swap is built even when unapproved, with the approval info handed
        // to the view model. In the other mode an unapproved token stops here with the swap button
        // disabled.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            if (!approved) {
                viewModel.approvedInfo = activity.approvedInfo
            }

            // A non-null amount already held by the activity takes precedence over the local one.
            // Only the native shortfall branch above sets that field.
            activity.getSwap(activity.lastSwapAmount ?: lastSwapAmount, viewModel.evmQuote!!.provider)
        } else {
            if (!approved) {
                activity.disableSwapButton()
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
                activity.showLoading()
                return
            } else {
                activity.getSwap(activity.lastSwapAmount ?: lastSwapAmount, viewModel.evmQuote!!.provider)
            }
        }

        // Reached only after getSwap has run without throwing.
        activity.enableSwapButton()
        activity.hideApproveButton()
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        activity.showLoading()
    } catch (e: ServerException) {
        e.printStackTrace()
        ToastyUtil.showError("${e.message} ${e.extra ?: ""}")
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
    }
}
