package com.walletconnect;

/**
 * The push click tracker, created once (PushSdkConfig.clickTracker).
 */
public final class e94 {
    public static volatile e94 instance;
}
