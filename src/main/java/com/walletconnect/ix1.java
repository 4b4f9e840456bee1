package com.walletconnect;

/**
 * The app's network provider (o71.instance.networkProvider).
 */
public final class ix1 {
}
