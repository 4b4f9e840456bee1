package com.walletconnect;

/**
 * Main-thread step of a countdown; kind 2 is one tick of the team banner countdown (TeamBannerCountdown).
 */
public final class CountdownTick implements Runnable {
    public final Object target;
    public final int kind;

    public CountdownTick(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((TeamBannerCountdown) target).tick();
        }
    }
}
