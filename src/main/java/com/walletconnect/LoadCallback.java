/*
 * A two-outcome callback, onSuccess or onError, and neither method receives any data.
 */
package com.walletconnect;

public interface LoadCallback<T> {
    void onSuccess();

    void onError();
}
