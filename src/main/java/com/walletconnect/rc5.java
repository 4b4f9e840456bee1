package com.walletconnect;

/**
 * The number of unread messages changed.
 */
public final class rc5 {
    public final int count;

    public rc5(int count) {
        this.count = count;
    }
}
