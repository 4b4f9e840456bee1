package com.walletconnect;

/**
 * Holds the common configuration provider (DefaultCommonConfigProvider) that AviveApp installs at start.
 */
public final class CommonConfigHolder {
    public static DefaultCommonConfigProvider provider;
}
