package com.walletconnect;

/**
 * The app's stream configuration provider (ri3.c).
 */
public final class mu2 {
}
