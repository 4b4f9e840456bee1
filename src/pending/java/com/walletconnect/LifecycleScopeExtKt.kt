/*
 * Opens a Koin scope for the component, taking its id and name from ScopeIdentity and using the
 * component as source, then ties the scope to owner. A close callback calls onCloseScope, which
 * requires owner to be a KotlinModel, and a lifecycle observer receives the scope.
 */
package com.walletconnect

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`

fun createScopeForLifecycle(componentCallbacks: ComponentCallbacks, owner: LifecycleOwner): Scope {
    return KoinLookup.getKoin(componentCallbacks).createScope(
        ScopeIdentity.getScopeId(componentCallbacks),
        ScopeIdentity.getScopeName(componentCallbacks),
        componentCallbacks
    ).apply {
        // the owner is told when the scope closes
        callbacks.add(object : ScopeCallback {
            override fun onScopeClose(scope: Scope) {
                (owner as KotlinModel).onCloseScope()
            }
        })
        owner.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(this))

    }
}
