package com.walletconnect;

/**
 * Holds the running send-code countdown, so its screen can cancel it.
 */
public final class ti4 {
    public si4 countdown;
}
