package com.walletconnect;

/**
 * Where the map page's local resources come from; source stays null until one is set.
 */
public final class WebResourceConfig {
    public static volatile WebResourceConfig instance;

    public Object source;
}
