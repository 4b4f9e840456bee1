package com.walletconnect;

/**
 * The push SDK that delivers the app's messages: Firebase Cloud Messaging.
 */
public final class DefaultPushHandler {

    public String getName() {
        return "fcm";
    }
}
