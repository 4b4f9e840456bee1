package com.walletconnect;

/**
 * The app's configuration instance that AviveApp installs in xq4.
 */
public final class le5 {
    public static final le5 instance = new le5();
}
