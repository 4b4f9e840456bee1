/*
 * Shared runnable that asks PurchaseTracker to log and clear its cached purchases. Each step is
 * skipped while the guard disables this task, and every throwable goes to ExceptionGuard.handle
 * rather than out of run.
 */
package com.walletconnect;

public final class FlushCacheTask implements Runnable {
    public static final FlushCacheTask INSTANCE = new FlushCacheTask();

    @Override // java.lang.Runnable
    public final void run() {
        if (ExceptionGuard.isDisabled(this)) {
            return;
        }
        try {
            if (ExceptionGuard.isDisabled(this)) {
                return;
            }
            try {
                PurchaseTracker.flushCache(PurchaseTracker.INSTANCE);
            } catch (Throwable th) {
                ExceptionGuard.handle(this, th);
            }
        } catch (Throwable th2) {
            ExceptionGuard.handle(this, th2);
        }
    }
}
