package com.walletconnect;

/**
 * The app's stream configuration provider (StreamConfigHolder.provider).
 */
public final class StreamConfigProvider {
}
