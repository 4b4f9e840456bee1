package com.walletconnect;

/**
 * Callbacks of the push-token requests.
 */
public final class PushCallbacks {

    public interface RegisterCallback extends ResponseCallback<Boolean> {
    }

    public interface SubscribeCallback extends ResponseCallback<Boolean> {
    }
}
