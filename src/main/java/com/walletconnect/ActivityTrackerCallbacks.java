/*
 * Registered as application lifecycle callbacks, it keeps the shared ActivityTracker's two weak
 * references up to date. Creation and resumption make an activity current and move the old current
 * to previous. Destroying the current activity falls back to previous; all other events do
 * nothing.
 */
package com.walletconnect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps ActivityTracker pointing at the activity in front (and the one before it).
 */
public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {

    private static void track(Activity activity) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        // Skips an activity that is already current, as on resume right after create; without
        // this, previous would end up pointing at the same activity as current.
        if (tracker.getCurrentActivity() == activity) {
            return;
        }
        tracker.previousActivityRef = tracker.currentActivityRef;
        // Held weakly, so the tracker does not keep a finished activity in memory.
        tracker.currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        if (tracker.getCurrentActivity() == activity) {
            // History is one level deep: after this fallback previous is null, so destroying the
            // restored activity leaves current holding that null reference.
            tracker.currentActivityRef = tracker.previousActivityRef;
            tracker.previousActivityRef = null;
        }
    }
}
