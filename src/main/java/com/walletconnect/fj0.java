package com.walletconnect;

/**
 * The push module's notification factory (PushSdkConfig.notificationFactory).
 */
public final class fj0 {
}
