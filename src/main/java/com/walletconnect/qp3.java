package com.walletconnect;

/**
 * Main-thread step of a countdown; kind 2 is one tick of the team banner countdown (s15).
 */
public final class qp3 implements Runnable {
    public final Object target;
    public final int kind;

    public qp3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((s15) target).tick();
        }
    }
}
