package com.zendetor.gui.router

import androidx.annotation.Keep

/**
 * What an [Interceptor] decided: go on with the (possibly changed) metadata, or stop with a reason.
 */
@Keep
sealed class InterceptorResult {
    class Continue(val metadata: RouterMeta) : InterceptorResult()

    class Interrupt(val throwable: Throwable) : InterceptorResult()
}
