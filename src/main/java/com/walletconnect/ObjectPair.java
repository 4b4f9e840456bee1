/*
 * Holds two arbitrary objects as a pair of public final fields, with no type checks.
 */
package com.walletconnect;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ObjectPair() {
        throw null;
    }
}
