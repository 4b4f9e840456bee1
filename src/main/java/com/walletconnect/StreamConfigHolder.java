package com.walletconnect;

/**
 * Holds the app's stream configuration provider; AviveApp sets it at start.
 */
public final class StreamConfigHolder {
    public static StreamConfigProvider provider;
}
