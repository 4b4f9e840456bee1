package com.walletconnect;

/**
 * The source of the device's push token: requestToken() fetches it and hands it on to be bound.
 */
public interface TokenProvider {
    boolean isEnabled();

    void requestToken();
}
