/*
 * Holds a single static AppService reference, null until something assigns it.
 */
package com.walletconnect;

public final class AppHolder {

    public static final AppHolder INSTANCE = new AppHolder();

    public static AppService service;
}
