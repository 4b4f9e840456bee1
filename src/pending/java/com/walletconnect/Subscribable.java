/*
 * A source of T values with which a Subscriber registers through subscribe.
 */
package com.walletconnect;

public interface Subscribable<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
