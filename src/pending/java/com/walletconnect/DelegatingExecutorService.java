/*
 * Forwards every lifecycle and execution call it overrides straight to the executor given to its
 * constructor, so that executor's state is this object's state; only toString adds text of its
 * own.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzmt;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends zzmt {
    public final ExecutorService delegate;
    public DelegatingExecutorService(ExecutorService delegate) {
        // getClass() dereferences the argument, so a null delegate fails here with a
        // NullPointerException instead of on first use.
        delegate.getClass();
        this.delegate = delegate;
    }
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }
    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }
    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }
    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }
    @Override
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }
    @Override
    public final String toString() {
        String valueOf = String.valueOf(super.toString());
        String valueOf2 = String.valueOf(this.delegate);
        // The builder is presized to both string lengths plus two, matching the single-character
        // "[" and "]" passed with them.
        return RequestFlowableMapper.concatFour(new StringBuilder(valueOf.length() + 2 + valueOf2.length()), valueOf, "[", valueOf2, "]");
    }
}
