package com.walletconnect;

/**
 * The push module's executor (PushSdkConfig.executor).
 */
public final class PushExecutor {
}
