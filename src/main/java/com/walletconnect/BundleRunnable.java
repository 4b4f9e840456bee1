package com.walletconnect;

import android.os.Bundle;

/**
 * Logs the arrival of a push message (its data; "discard" is set for a repeated type).
 */
public final class BundleRunnable implements Runnable {
    public final Bundle data;

    public BundleRunnable(Bundle data) {
        this.data = data;
    }

    @Override
    public void run() {
        AnalyticsTracker.getInstance().logEvent(data, "push_receive");
    }
}
