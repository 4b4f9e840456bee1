package com.zendetor.gui.router

import androidx.annotation.Keep

/**
 * A check PNRouter runs before it opens a screen; higher priorities run first.
 */
@Keep
interface Interceptor {
    fun priority(): Int

    fun process(metadata: RouterMeta): InterceptorResult
}
