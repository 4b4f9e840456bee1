/*
 * Holds its own copy of the first i bytes of the given array. arraycopy throws if i exceeds that
 * array's length.
 */
package com.walletconnect;

public final class CopiedByteArray implements BinaryValue {
    public final byte[] bytes;

    public CopiedByteArray(int i, byte[] bytes) {
        byte[] bArr = new byte[i];
        this.bytes = bArr;
        System.arraycopy(bytes, 0, bArr, 0, i);
    }
}
