/*
 * Declares the single method through which an observer subscribes to values of type T.
 */
package com.walletconnect;

public interface ObservableSource<T> {
    void subscribe(Observer2<? super T> observer);
}
