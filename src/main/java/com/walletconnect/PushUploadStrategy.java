package com.walletconnect;

import java.util.HashMap;

/**
 * When a push token is due for upload: once per channel and token, and again after a sign-in
 * (forceUpload is set then).
 */
public final class PushUploadStrategy {
    public static volatile PushUploadStrategy instance;
    /** Set at sign-in: the next token is uploaded even if it was sent before. */
    public boolean forceUpload;
    private final HashMap<String, String> uploaded = new HashMap<>();

    public synchronized boolean shouldUpload(String channel, String token) {
        return forceUpload || !token.equals(uploaded.get(channel));
    }

    public synchronized void markUploaded(String channel, String token) {
        uploaded.put(channel, token);
        forceUpload = false;
    }

    public synchronized void reset() {
        uploaded.clear();
        forceUpload = false;
    }
}
