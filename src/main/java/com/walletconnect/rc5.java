package com.walletconnect;

/**
 * The number of unread messages changed.
 */
public final class rc5 {
    public final int a;

    public rc5(int count) {
        this.a = count;
    }
}
