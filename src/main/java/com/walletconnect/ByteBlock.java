/*
 * Pairs an integer id with a byte array, both held in final fields set once by the constructor.
 */
package com.walletconnect;

public final class ByteBlock {
    public final int id;
    public final byte[] bytes;

    public ByteBlock(int id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }
}
