package com.walletconnect;

/**
 * The single instance that every SharedDbHolder takes when it is built.
 */
public final class SharedDatabase {

    public static volatile SharedDatabase instance;
}
