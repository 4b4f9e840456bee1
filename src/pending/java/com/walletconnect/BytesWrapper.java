/*
 * ByteArrayValue subclass that passes its byte array straight to the parent constructor.
 */
package com.walletconnect;

public final class BytesWrapper extends ByteArrayValue {
    public BytesWrapper(byte[] bytes) {
        super(bytes);
    }
}
