package com.walletconnect;

/**
 * The app's configuration instance that AviveApp installs in AppConfigHolder.
 */
public final class DefaultConfigProvider {
    public static final DefaultConfigProvider instance = new DefaultConfigProvider();
}
