/*
 * Builds a suspend action that cancels the current request's job and removes the request from its
 * lifecycle. The target is removed too when it is a LifecycleObserver. The action then clears
 * currentRequest, even when none was set.
 */
package com.walletconnect

import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope

fun ViewTargetRequestManager.disposeAction(): suspend CoroutineScope.() -> Unit = {
    val delegate = currentRequest
    if (delegate != null) {
        delegate.job.cancel()
        val target = delegate.target
        val lifecycle = delegate.lifecycle
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
        }
        lifecycle.removeObserver(delegate)
    }
    currentRequest = null
}
