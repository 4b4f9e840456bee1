/*
 * A process-wide Lifecycle whose state is always RESUMED, shared through one static instance and
 * one static owner. Adding an observer runs its create, start and resume callbacks at once, on the
 * calling thread, passing the shared owner. No pause, stop or destroy callback is ever sent from
 * here.
 */
package com.walletconnect;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle instance = new GlobalLifecycle();
    /**
     * Passed as the LifecycleOwner argument to every callback that addObserver invokes.
     */
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    // Observers are moved straight to the resumed state; this lifecycle never ends.
    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        if (lifecycleObserver instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) lifecycleObserver;
            GlobalLifecycleOwner globalLifecycleOwner = owner;
            defaultLifecycleObserver.onCreate(globalLifecycleOwner);
            defaultLifecycleObserver.onStart(globalLifecycleOwner);
            defaultLifecycleObserver.onResume(globalLifecycleOwner);
            return;
        }
        // Only a DefaultLifecycleObserver can be handled, because events are delivered by calling
        // its callback methods directly.
        throw new IllegalArgumentException((lifecycleObserver + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
    }

    @Override
    public final State getCurrentState() {
        // Fixed, matching the callbacks addObserver has already sent.
        return State.RESUMED;
    }

    /**
     * Nothing is stored when an observer is added, so there is nothing to remove.
     */
    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
