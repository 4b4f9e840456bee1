/*
 * Delivers a stored DispatchResult to its ResultDispatcher callback when run; a null callback
 * makes the run do nothing.
 */
package com.walletconnect;

public final class CallbackRunnable implements Runnable {
    public final ResultDispatcher.Callback callback;
    public final DispatchResult payload;

    public CallbackRunnable(ResultDispatcher.Callback callback, DispatchResult payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The tag check runs before the null-callback test, so it happens even when no callback is
        // set.
        NullChecks.checkNotNullExpressionValue(ResultDispatcher.tag, "tag");
        ResultDispatcher.Callback callback = this.callback;
        if (callback != null) {
            callback.onResult(this.payload);
        }
    }
}
