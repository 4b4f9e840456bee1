/*
 * Pairs a value with the thread that constructed it; both are fixed for the object's lifetime.
 */
package com.walletconnect;

public final class ThreadBoundValue<T> {

    public final Thread ownerThread;
    public final T value;

    public ThreadBoundValue(T object) {
        value = object;
        ownerThread = Thread.currentThread();
    }
}
