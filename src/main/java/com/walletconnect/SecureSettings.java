package com.walletconnect;

/**
 * The device's Android id, once read.
 */
public final class SecureSettings {
    public static String androidId;
}
