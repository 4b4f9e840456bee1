package com.walletconnect;

/**
 * Whose danmaku messages a profile shows: "mine" for the signed-in user, else a user id.
 */
public final class DanmakuRequest {
    public final String userId;

    public DanmakuRequest(String userId) {
        this.userId = userId;
    }
}
