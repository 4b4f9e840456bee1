package com.walletconnect;

/**
 * A state that holds incoming push messages back while it is ready (PushSdkConfig.conditions).
 */
public interface Condition {
    boolean isReady();
}
