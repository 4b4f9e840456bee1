package com.walletconnect;

import java.util.HashMap;

/**
 * When a push token is due for upload: once per channel and token, and again after a sign-in
 * (b is set then).
 */
public final class po3 {
    public static volatile po3 c;
    /** Set at sign-in: the next token is uploaded even if it was sent before. */
    public boolean b;
    private final HashMap<String, String> uploaded = new HashMap<>();

    public synchronized boolean a(String channel, String token) {
        return b || !token.equals(uploaded.get(channel));
    }

    public synchronized void d(String channel, String token) {
        uploaded.put(channel, token);
        b = false;
    }

    public synchronized void e() {
        uploaded.clear();
        b = false;
    }
}
