package com.walletconnect;

import android.os.Bundle;

/**
 * Where AnalyticsTracker sends the app's events.
 */
public interface EventTracker {
    void logEvent(Bundle bundle, String event);
}
