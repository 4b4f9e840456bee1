/*
 * Executor that forwards each task to a wrapped executor. When that executor rejects a task, it
 * passes the RejectedExecutionException to errorReporter.m instead of throwing it.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzms;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor executor;
    public final zzms errorReporter;

    public FallbackExecutor(Executor executor, com.google.android.gms.internal.recaptcha.v errorReporter) {
        this.executor = executor;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException rejectedExecutionException) {
            // The rejected runnable is neither run nor retried here.
            this.errorReporter.m(rejectedExecutionException);
        }
    }
}
