package com.walletconnect;

/**
 * Holds the configuration AviveApp installs at start (config = DefaultConfigProvider.instance).
 */
public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    public DefaultConfigProvider config;
}
