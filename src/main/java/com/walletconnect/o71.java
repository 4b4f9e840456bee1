package com.walletconnect;

/**
 * Network configuration; AviveApp installs the network provider (b) at start.
 */
public final class o71 {
    public static final o71 c = new o71();
    public ix1 b;
}
