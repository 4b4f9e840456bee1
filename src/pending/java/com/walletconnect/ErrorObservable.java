/*
 * Emits no items: each subscription asks the supplier for a fresh Throwable and delivers it to the
 * observer as an error.
 */
package com.walletconnect;

import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends ReactiveSource<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(FunctionHelpers.ErrorSupplier supplier) {
        this.errorSupplier = supplier;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        Throwable th;
        try {
            Object call = this.errorSupplier.call();
            // If the supplier returns null, or this check or the call throws, the catch below
            // delivers that throwable instead; throwIfFatal lets fatal errors escape first.
            NullChecks.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            th = (Throwable) call;
        } catch (Throwable th2) {
            FatalErrors.throwIfFatal(th2);
            th = th2;
        }
        EmptyHandles.error(th, observer);
    }
}
