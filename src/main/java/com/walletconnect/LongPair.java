package com.walletconnect;

/**
 * Immutable holder for two long values, first and second.
 */
public final class LongPair {
    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long first;
    public final long second;
}
