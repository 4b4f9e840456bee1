/*
 * Fixed-capacity byte array with a public cursor that starts at zero; callers move the cursor
 * themselves.
 */
package com.walletconnect;

public final class ByteArrayBuffer {
    public final byte[] buffer;
    public int position;

    public ByteArrayBuffer(int capacity) {
        buffer = new byte[capacity];
        position = 0;
    }
}
