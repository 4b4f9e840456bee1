/*
 * Deprecated callback that takes no arguments and returns nothing.
 */
package com.walletconnect;

@Deprecated
public interface SimpleCallback {
    void call();
}
