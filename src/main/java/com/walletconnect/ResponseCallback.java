package com.walletconnect;

/**
 * Receives the outcome of a request on the main thread: an error, or the parsed result.
 */
public interface ResponseCallback<T> {

    void onResult(RequestError error, T result);
}
