package com.walletconnect;

/**
 * Turns a successful response body into what the callback receives.
 */
public interface ResponseMapper<D, T> {

    D map(T response);
}
