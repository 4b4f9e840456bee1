package com.walletconnect;

/**
 * The number of unread messages changed.
 */
public final class UnreadCountEvent {
    public final int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }
}
