package com.walletconnect;

/**
 * App-wide instance that AviveApp creates once at start.
 */
public final class AppSingleton {
    public static volatile AppSingleton instance;
}
