package com.walletconnect

import com.zendetor.gui.ui.swap.SwapActivity

/**
 * The swap screen's reaction to its confirmation closing: the countdown was stopped while it was
 * open, so the quote is asked for again; after a swap the balance is read again first.
 */
class SwapConfirmDismissCallback(private val activity: SwapActivity) : DismissCallback {
    override fun dismiss(withResult: Boolean) {
        if (withResult) {
            activity.refreshMaxAmountStr()
        }
        activity.refreshQuoteForAmount()
    }
}
