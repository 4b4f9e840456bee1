/*
 * Single-method interface that maps one input of type F to a result of type T.
 */
package com.walletconnect;

public interface Function3<F, T> {
    T apply(F input);
}
