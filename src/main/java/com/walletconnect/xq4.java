package com.walletconnect;

/**
 * Holds the configuration AviveApp installs at start (a = le5.instance).
 */
public final class xq4 {
    public static final xq4 b = new xq4();
    public le5 a;
}
