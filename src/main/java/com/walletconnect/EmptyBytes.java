/*
 * Provides one shared zero-length byte array, which has no contents anyone could change.
 */
package com.walletconnect;

public final class EmptyBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
