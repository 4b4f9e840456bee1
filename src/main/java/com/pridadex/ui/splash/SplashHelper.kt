package com.pridadex.ui.splash

import com.walletconnect.RequestError

/**
 * Holds a screen's splash countdown; release() stops it. Screens reached from the splash
 * implement Callback, told when the user's identity can't be had (they go back to the splash).
 */
class SplashHelper {

    interface Callback {
        fun onError(error: RequestError)
    }

    @JvmField
    val countdown = SplashCountdown()

    fun release() {
        countdown.handler.removeCallbacksAndMessages(null)
    }
}
