package com.walletconnect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractByteSink extends BaseCodeWriter {
    public AbstractByteSink() {
        // allocates a little-endian scratch buffer; the result is not kept
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    }

    public final ByteSink putBytes(byte[] bytes) {
        // Throws NullPointerException on a null array before anything is written; the whole array
        // is always written.
        bytes.getClass();
        writeBytes(bytes, bytes.length);
        return this;
    }

    public abstract void writeBytes(byte[] bytes, int length);
}
