package com.pridadex.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pridadex.ui.main.MainTabActivity.DeepLinkTabHandler
import com.walletconnect.ir0
import com.walletconnect.kr0
import java.util.concurrent.ConcurrentHashMap

abstract class DeepLinkPageHandler {

    val observers = ConcurrentHashMap<kr0, LifecycleObserverWrapper>()

    abstract fun handleDeepLink(deepLinkDataList: ir0)

    inner class LifecycleObserverWrapper(val lifecycleOwner: LifecycleOwner, val key: DeepLinkTabHandler) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // This checks the owner's own state rather than the event. Once the owner reaches
            // DESTROYED its entry is dropped, so the map holds no destroyed owners.
            if (Lifecycle.State.DESTROYED == lifecycleOwner.lifecycle.currentState) {
                observers.remove(key)
            }
        }
    }

}
