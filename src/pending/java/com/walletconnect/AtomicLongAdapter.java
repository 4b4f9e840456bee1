/*
 * Wraps another l75 so AtomicLong values pass through it as plain numbers: writes unwrap with
 * get(), reads wrap the delegate's number in a new AtomicLong.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adapt an atomic long to a regular long.
 */
public final class AtomicLongAdapter extends l75 {
    public final l75 delegate;

    public AtomicLongAdapter(l75 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void b(vd2 out, Object value) {
        delegate.b(out, ((AtomicLong) value).get());
    }

    @Override
    public final Object a(cd2 in) {
        Number value = (Number) delegate.a(in);
        // longValue truncates a fractional result, so 2.9 becomes 2; a null result throws
        // NullPointerException.
        return new AtomicLong(value.longValue());
    }
}
