package com.walletconnect;

import java.util.UUID;

/**
 * The id of this app session (one per process), sent with analytics events.
 */
public final class SessionIds {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String current() {
        return SESSION_ID;
    }
}
