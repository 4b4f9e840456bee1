/*
 * Singleton runnable that flushes the purchase tracker's stored purchases. It checks the exception
 * guard before and inside the try, and any throwable from the flush or the guard is passed to
 * ExceptionGuard.handle instead of escaping run.
 */
package com.walletconnect;

public final class FlushCacheRetryTask implements Runnable {
    public static final FlushCacheRetryTask INSTANCE = new FlushCacheRetryTask();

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
