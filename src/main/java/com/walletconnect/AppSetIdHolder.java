package com.walletconnect;

/**
 * The app-set id provider found at start, or null when the build has none.
 */
public final class AppSetIdHolder {
    public static AppSetIdProvider provider;
}
