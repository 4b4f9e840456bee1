/*
 * Base for deep-link handlers that keep listeners in a concurrent map. Each listener is paired
 * with a lifecycle observer wrapper that drops the listener's entry once its owner is destroyed.
 */
package com.pridadex.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.walletconnect.DeepLinkData
import com.walletconnect.DeepLinkListener
import java.util.concurrent.ConcurrentHashMap

abstract class DeepLinkPageHandler {

    @JvmField
    val observers = ConcurrentHashMap<DeepLinkListener, LifecycleObserverWrapper>()

    abstract fun handleDeepLink(deepLinkDataList: DeepLinkData)

    inner class LifecycleObserverWrapper(val lifecycleOwner: LifecycleOwner, val key: DeepLinkListener) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checks the stored owner rather than the event source, so any event seen after
            // destruction removes the key.
            if (Lifecycle.State.DESTROYED == lifecycleOwner.lifecycle.currentState) {
                observers.remove(key)
            }
        }
    }

}
