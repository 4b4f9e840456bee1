/*
 * Callback interface that delivers one response of type T to onResult.
 */
package com.walletconnect;

public interface ResultCallback5<T> {
    void onResult( T resp );
}
