package com.walletconnect;

/**
 * Holds the app's stream configuration provider; AviveApp sets it at start.
 */
public final class ri3 {
    public static mu2 provider;
}
