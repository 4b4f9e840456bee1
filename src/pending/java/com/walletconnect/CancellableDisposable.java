/*
 * Disposable that holds a cancellable task and cancels it at most once when disposed.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableDisposable extends AtomicReference<Cancellable> implements Disposable {

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet(null) lets only one caller take the task, so concurrent or repeated
            // dispose calls cancel it once and later calls find null.
            final Cancellable andSet = getAndSet(null);
            if (andSet != null) {
                try {
                    andSet.cancel();
                } catch (Exception e) {
                    // An exception from cancel is passed to throwIfFatal and then to the error
                    // handler instead of leaving dispose.
                    DialogUtils.throwIfFatal(e);
                    ErrorHandler.onError(e);
                }
            }
        }
    }

    public CancellableDisposable(final CancellableTask value) {
        super(value);
    }
}
