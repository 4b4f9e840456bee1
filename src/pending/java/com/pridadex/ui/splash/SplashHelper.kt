package com.pridadex.ui.splash

/**
 * Holds a screen's splash countdown; release() stops it. Screens reached from the splash
 * implement Callback.
 */
class SplashHelper {

    interface Callback

    @JvmField
    val countdown = SplashCountdown()

    fun release() {
        countdown.handler.removeCallbacksAndMessages(null)
    }
}
