package com.walletconnect;

/**
 * Network configuration; AviveApp installs the network provider (networkProvider) at start.
 */
public final class o71 {
    public static final o71 instance = new o71();
    public ix1 networkProvider;
}
