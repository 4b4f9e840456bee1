/*
 * Disposable that holds a runnable and runs it on the first dispose call only. The stored
 * reference is cleared atomically, so repeated or racing dispose calls never run it twice.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable2 {

    public RunnableDisposable(TaskScheduler.Worker.ScheduledTask runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        // Already disposed; skips the atomic swap.
        if (get() == null) {
            return;
        }

        // getAndSet hands the runnable to exactly one caller when dispose calls race.
        Runnable r = getAndSet(null);
        if (r != null) {
            r.run();
        }
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
