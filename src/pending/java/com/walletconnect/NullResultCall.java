/*
 * A shared empty observable. Subscribing completes the observer at once through
 * EmptyDisposable.complete, and call returns null as its scalar value.
 */
package com.walletconnect;

public final class NullResultCall extends Observable2<Object> implements ScalarCallable<Object> {
    public static final NullResultCall INSTANCE = new NullResultCall();

    @Override // com.walletconnect.Observable2
    public final void subscribeActual(Observer2<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override // com.walletconnect.ScalarCallable
    public final Object call() {
        return null;
    }
}
