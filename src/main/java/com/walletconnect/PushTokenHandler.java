package com.walletconnect;

/**
 * Sends push-token requests: registerPushToken binds a channel's token to the signed-in user;
 * subscribeTopic unbinds all tokens of the session whose token it is given.
 */
public interface PushTokenHandler {
    void registerPushToken(String senderId, String token, PushCallbacks.RegisterCallback callback);

    void subscribeTopic(String senderId, PushCallbacks.SubscribeCallback callback);
}
