/*
 * Keeps one shared tracker, created lazily on the first getInstance call, that holds the current
 * and previous activities through weak references so that tracking them never keeps a destroyed
 * activity alive.
 */
package com.walletconnect;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {

    public static Class<?> activityClass;
    public WeakReference<Activity> currentActivityRef;
    public WeakReference<Activity> previousActivityRef;
    public static ActivityTracker instance;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) instance = new ActivityTracker();
        return instance;
    }

    public final Activity getCurrentActivity() {
        WeakReference<Activity> ref = this.currentActivityRef;
        // Returns null if no activity was ever recorded or if the referenced activity has already
        // been garbage collected.
        return ref != null ? ref.get() : null;
    }

    /**
     * Called when an activity is destroyed: it is no longer the current or the previous one.
     */
    public final void unregister(Activity activity) {
        // Compares by identity, so a reference is cleared only when it points at this exact
        // activity instance.
        if (currentActivityRef != null && currentActivityRef.get() == activity) currentActivityRef = null;
        if (previousActivityRef != null && previousActivityRef.get() == activity) previousActivityRef = null;
    }
}
