package com.walletconnect;

/**
 * App-wide instance that AviveApp creates once at start.
 */
public final class c60 {
    public static volatile c60 instance;
}
