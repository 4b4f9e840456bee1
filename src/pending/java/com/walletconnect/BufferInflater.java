/*
 * Pairs a Buffer2 with an Inflater through an InflaterStream; close closes that stream.
 */
package com.walletconnect;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class BufferInflater implements Closeable
{
    public final Buffer2 buffer;
    public final boolean nowrap;
    public final InflaterStream source;
    public final Inflater inflater;

    public BufferInflater(boolean nowrap)
    {
        this.nowrap = nowrap;
        this.buffer = new Buffer2();
        // Created in nowrap mode, so it expects raw deflate data with no zlib header or checksum.
        this.inflater = new Inflater(true);
        this.source = new InflaterStream(this.buffer, this.inflater);
    }

    @Override
    public final void close()
    {
        this.source.close();
    }
}
