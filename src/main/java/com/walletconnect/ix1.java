package com.walletconnect;

/**
 * The app's network provider (o71.c.b).
 */
public final class ix1 {
}
