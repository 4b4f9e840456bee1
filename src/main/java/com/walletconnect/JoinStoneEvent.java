package com.walletconnect;

/**
 * A tap on "join" of a power stone: the user is asked for an exchange code.
 */
public final class JoinStoneEvent {
    public final String stoneId;
    public final int stoneType;

    public JoinStoneEvent(String stoneId, int stoneType) {
        this.stoneId = stoneId;
        this.stoneType = stoneType;
    }
}
