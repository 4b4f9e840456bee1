package com.walletconnect;

/**
 * A delayed step of a tracker. Kind 1: the movement flag of MotionSensorTracker is cleared, so the
 * next movement is logged again.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DebugLog.showNetwork = false;
    }
}
