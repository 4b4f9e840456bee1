package com.walletconnect;

/**
 * Request configuration: the parameters provider and the app facts, set by AviveApp.
 */
public final class bv {
    public static final bv INSTANCE = new bv();
    public yx1 paramsProvider;
    public w53 appInfo;
}
