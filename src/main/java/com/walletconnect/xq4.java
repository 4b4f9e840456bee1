package com.walletconnect;

/**
 * Holds the configuration AviveApp installs at start (config = le5.instance).
 */
public final class xq4 {
    public static final xq4 INSTANCE = new xq4();
    public le5 config;
}
