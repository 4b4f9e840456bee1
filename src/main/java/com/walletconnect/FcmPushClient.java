package com.walletconnect;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The device's Firebase Cloud Messaging token (channel "gcm"). requestToken() asks Firebase and
 * hands the token (or null when Firebase can't give one) to the listener.
 */
public final class FcmPushClient implements NamedValueSource, TokenProvider {
    private String token;
    private long timestamp;
    private PushCallbackBinding listener;

    @Override
    public String getName() {
        return "gcm";
    }

    @Override
    public String getValue() {
        return token;
    }

    @Override
    public void setValue(String value) {
        this.token = value;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setListener(PushCallbackBinding listener) {
        this.listener = listener;
    }

    @Override
    public void requestToken() {
        if (listener == null) {
            setListener(new PushCallbackBinding(this, this));
        }
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                String value = task.isSuccessful() ? task.getResult() : null;
                setValue(value);
                if (listener != null) {
                    listener.bindFcmToken(value);
                }
            });
        } catch (Exception e) {
            // No Firebase app in this process: there is no token to bind.
            if (listener != null) {
                listener.bindFcmToken(null);
            }
        }
    }
}
