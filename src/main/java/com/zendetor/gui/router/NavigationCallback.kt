package com.zendetor.gui.router

import androidx.annotation.Keep

/**
 * Told whether a navigation opened its screen or an interceptor stopped it.
 */
@Keep
interface NavigationCallback {
    fun onArrival(metadata: RouterMeta)

    fun onInterrupt(metadata: RouterMeta, throwable: Throwable)
}
