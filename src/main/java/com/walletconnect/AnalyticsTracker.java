package com.walletconnect;

import android.os.Bundle;

/**
 * The app's analytics entry point: each event goes to the tracker set at start, if any.
 */
public final class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public EventTracker tracker;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }

    public void logEvent(String event) {
        logEvent(null, event);
    }

    public void logEvent(Bundle bundle, String event) {
        if (tracker != null) {
            tracker.logEvent(bundle, event);
        }
    }
}
