/*
 * Adapts a Buffer2 to OutputStream so stream-based code writes straight into the buffer. flush and
 * close do nothing, so the buffer stays usable afterwards.
 */
package com.walletconnect;

import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final Buffer2 sink;

    public SinkOutputStream(Buffer2 sink) {
        super();
        this.sink = sink;
    }

    @Override
    public void write(int b) {
        this.sink.writeByte(b);
    }

    @Override
    public void write(byte[] data, int off, int len) {
        Intrinsics.f(data, "data");
        // Buffer2.write takes the offset and length before the array, the reverse of
        // OutputStream's order.
        this.sink.write(off, len, data);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "" + sink + ".outputStream()";
    }
}
