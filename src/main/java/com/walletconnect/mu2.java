package com.walletconnect;

/**
 * The app's stream configuration provider (ri3.provider).
 */
public final class mu2 {
}
