package com.walletconnect

import com.zendetor.gui.ui.swap.SwapActivity

/** The swap screen's Max button: the whole stored balance of the from token becomes the amount. */
object SwapMaxAmount {
    suspend fun fill(activity: SwapActivity) {
        val fromToken = activity.viewModel.fromCurrency ?: return
        val tokenInfo = activity.getTokenInfoJoin(fromToken.address)?.tokenInfo ?: return
        activity.binding.etAmount.setText(
            AmountConverter.toUiAmount(tokenInfo.decimals, tokenInfo.amount).toPlainString()
        )
        activity.refreshQuoteForAmount()
    }
}
