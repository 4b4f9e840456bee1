package com.walletconnect;

/**
 * Posted when the signed-in user stops following a user; the user lists update that row.
 */
public final class FollowEvent {
    public final String userId;

    public FollowEvent(String userId) {
        this.userId = userId;
    }
}
