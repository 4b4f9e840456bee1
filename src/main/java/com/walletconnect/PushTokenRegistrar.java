/*
 * Sends push-token registrations and topic subscriptions through the service that ApiService
 * provides. Each call is enqueued asynchronously, and its response is mapped to the caller's
 * callback with SuccessParser.
 */
package com.walletconnect;

import android.text.TextUtils;

import org.json.JSONObject;

public final class PushTokenRegistrar extends ApiService<PushService> implements PushTokenHandler {
    @Override
    public final void registerPushToken(String senderId, String token, PushCallbacks.RegisterCallback callback) {
        // If the sender id or token is empty, or the settings are missing or disabled, no request
        // is made and the callback is never called.
        if (!TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(token)) {
            PushSettings settings = PushSdkConfig.getInstance().settings;
            if (settings != null && settings.isEnabled()) {
                JSONObject params = new JSONObject();
                JsonHelper.put(params, "push_token", token);
                getService().registerToken(senderId, postJson(params))
                        .enqueue(new CallbackAdapter<>(callback, SuccessParser.PARSER));
            }
        }
    }

    public PushTokenRegistrar() {
        super();
    }

    @Override
    public final void subscribeTopic(String senderId, final PushCallbacks.SubscribeCallback callback) {
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        // The topic sent is the sender id after the fixed prefix shown, with the platform value
        // gcm.
        getService().subscribe("HIN " + senderId, "gcm")
                .enqueue(new CallbackAdapter<>(callback, SuccessParser.PARSER));
    }
}
