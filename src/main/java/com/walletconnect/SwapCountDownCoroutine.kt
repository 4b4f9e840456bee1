package com.walletconnect

import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Counts the quote timer down and refreshes the quote each time it runs out. */
fun SwapActivity.SwapCountDownCoroutine(): suspend CoroutineScope.() -> Unit = {
    repeat(Int.MAX_VALUE) {
        // Two-digit padding, so 9 seconds shows as "0:09".
        with(binding) {
            tvCountDown.text = "0:${String.format("%02d", countdownSeconds)}"
        }

        countdownSeconds--
        delay(countdownIntervalMillis)

        // The timer restarts at 15, and the pending quote job is cancelled before a fresh quote is
        // requested.
        if (countdownSeconds < 1) {
            countdownSeconds = 15
            quoteJob?.cancel()
            refreshQuoteForAmount()
        }
    }
}
