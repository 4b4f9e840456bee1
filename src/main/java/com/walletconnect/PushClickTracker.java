package com.walletconnect;

/**
 * The push click tracker, created once (PushSdkConfig.clickTracker).
 */
public final class PushClickTracker {
    public static volatile PushClickTracker instance;
}
