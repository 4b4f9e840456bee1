package com.walletconnect;

/**
 * Request configuration: the parameters provider (a) and the app facts (b), set by AviveApp.
 */
public final class bv {
    public static final bv c = new bv();
    public yx1 a;
    public w53 b;
}
