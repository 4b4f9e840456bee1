/*
 * Base for observables that produce R values from an upstream Subscribable of T, which is held in
 * source.
 */
package com.walletconnect;

public abstract class SourceMapper<T, R> extends Observable2<R> {
    public final Subscribable<T> source;

    public SourceMapper(Subscribable<T> subscribable) {
        this.source = subscribable;
    }
}
