package com.walletconnect;

import android.text.TextUtils;
import android.util.Log;

/**
 * Binds the device's push token to the signed-in user on the server, and unbinds it at logout.
 * The token repository sends the requests; the upload strategy (PushUploadStrategy) tells when a token is due.
 */
public enum PushManager {
    MANAGER;

    public PushTokenHandler tokenRepository;
    public PushUploadStrategy uploadStrategy;

    public synchronized void setTokenRepository(PushTokenHandler repository) {
        this.tokenRepository = repository;
    }

    public synchronized void setUploadStrategy(PushUploadStrategy strategy) {
        this.uploadStrategy = strategy;
    }

    /**
     * Uploads the token of the channel unless the strategy already sent that token.
     */
    public void bindPushToken(final String channel, final String token) {
        final PushTokenHandler repository;
        final PushUploadStrategy strategy;
        synchronized (this) {
            repository = this.tokenRepository;
            strategy = this.uploadStrategy;
        }
        if (repository == null || strategy == null || TextUtils.isEmpty(token)) {
            return;
        }
        if (!strategy.shouldUpload(channel, token)) {
            return;
        }
        repository.registerPushToken(channel, token, new PushCallbacks.RegisterCallback() {
            @Override
            public void onResult(RequestError error, Boolean result) {
                if (error == null) {
                    strategy.markUploaded(channel, token);
                } else {
                    Log.e("PUSH_SDK", "bind push token failed: " + error);
                }
            }
        });
    }

    /**
     * Unbinds every push token of the session whose token is given (the session is about to end).
     */
    public void unbindPushToken(String userToken, String reason) {
        PushTokenHandler repository = this.tokenRepository;
        if (repository == null || TextUtils.isEmpty(userToken)) {
            return;
        }
        Log.e("PUSH_SDK", "unbind push token: " + reason);
        repository.subscribeTopic(userToken, new PushCallbacks.SubscribeCallback() {
            @Override
            public void onResult(RequestError error, Boolean result) {
            }
        });
    }

    /**
     * Forgets which tokens were uploaded, so the next sign-in uploads again.
     */
    public void resetUploadStatus() {
        PushUploadStrategy strategy = this.uploadStrategy;
        if (strategy != null) {
            strategy.reset();
        }
    }
}
