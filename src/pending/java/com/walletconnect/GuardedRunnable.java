/*
 * Runs a GuardedTask under ExceptionGuard, skipping the work when the guard has marked this
 * runnable or the GuardedTask class.
 */
package com.walletconnect;

public final class GuardedRunnable implements Runnable {
    public final GuardedTask target;

    public GuardedRunnable(GuardedTask task) {
        this.target = task;
    }

    @Override
    public final void run() {
        if (ExceptionGuard.isMarked(this)) {
            return;
        }
        try {
            // Checked again inside the try, so a throw from isMarked itself reaches
            // handleThrowable.
            if (ExceptionGuard.isMarked(this)) {
                return;
            }
            try {
                GuardedTask target = this.target;
                if (ExceptionGuard.isMarked(GuardedTask.class)) {
                    return;
                }
                try {
                    target.execute();
                } catch (Throwable th) {
                    // Failures in execute are reported against the GuardedTask class rather than
                    // this runnable.
                    ExceptionGuard.handleThrowable(GuardedTask.class, th);
                }
            } catch (Throwable th) {
                ExceptionGuard.handleThrowable(this, th);
            }
        } catch (Throwable th) {
            ExceptionGuard.handleThrowable(this, th);
        }
    }
}
