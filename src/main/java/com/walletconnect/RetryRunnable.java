package com.walletconnect;

/**
 * The tracker's time limit: when it runs, no source answered in time, so the tracker answers with
 * the best location it has.
 */
public final class RetryRunnable implements Runnable {
    public final LocationTracker tracker;
    public final int kind;

    public RetryRunnable(LocationTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.onLocationTimeout();
    }
}
