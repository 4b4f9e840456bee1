/*
 * An AtomicLong that also acts as a fuseable queue but refuses every offer by throwing
 * UnsupportedOperationException.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;

public abstract class NonOfferingAtomicLong<T> extends AtomicLong implements FuseableQueue<T> {
    public NonOfferingAtomicLong() {
    }

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
