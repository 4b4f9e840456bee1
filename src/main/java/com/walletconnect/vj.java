package com.walletconnect;

/**
 * Holds the common configuration provider (vl2) that AviveApp installs at start.
 */
public final class vj {
    public static vl2 provider;
}
