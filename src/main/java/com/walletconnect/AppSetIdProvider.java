package com.walletconnect;

/**
 * Provides the app-set id; CommonInitContentProvider finds an implementation at start (manifest
 * meta-data "com.m.google.appsetid.impl", else com.google.appsetid.AppSetIdProviderImpl) and calls
 * init().
 */
public interface AppSetIdProvider {
    void init();
}
