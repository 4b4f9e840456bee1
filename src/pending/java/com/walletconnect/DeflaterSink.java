/*
 * Compresses bytes written to it with a Deflater and pushes the output into a buffered downstream
 * sink. write feeds each source segment to the deflater and drains after each one. flush drains
 * with a sync flush, then flushes downstream. close finishes the stream, drains the rest, ends the
 * deflater and closes downstream, and the closed flag makes repeated closes do nothing.
 */
package com.walletconnect;

import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements DataSink {
    public boolean closed;
    public final Deflater deflater;
    public final ByteCursor sink;

    public DeflaterSink(Buffer2 sink, Deflater deflater) {
        this.sink = IoUtils.buffer(sink);
        this.deflater = deflater;
    }

    @IgnoreJRERequirement
    public final void drain(boolean syncFlush) {
        // Loops until a pass yields no output and the deflater wants more input. Each pass
        // deflates straight into the free space after limit in the buffer's 8192-byte tail
        // segment.
        ByteCursor sink = this.sink;
        Buffer2 buffer = sink.getBuffer();

        while (true) {
            BufferSegment segment = buffer.writableSegment(1);
            Deflater deflater = this.deflater;
            byte[] data = segment.data;
            int limit = segment.limit;
            int capacity = 8192 - limit;
            // Mode 2 is Deflater.SYNC_FLUSH, which pushes out all pending output so that flush
            // delivers everything written so far.
            int deflated = syncFlush ? deflater.deflate(data, limit, capacity, 2) : deflater.deflate(data, limit, capacity);
            if (deflated > 0) {
                segment.limit += deflated;
                buffer.size += (long) deflated;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A segment taken for this pass that got no output is popped and recycled, so the
                // buffer keeps no empty tail.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentRecycler.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        if (!this.closed) {
            // Keeps only the first failure but still ends the deflater and closes downstream, so
            // both are released even when draining fails.
            Throwable closeException = null;
            Deflater deflater = this.deflater;
            try {
                deflater.finish();
                this.drain(false);
            } catch (Throwable e) {
                closeException = e;
            }

            try {
                deflater.end();
            } catch (Throwable e) {
                if (closeException == null) {
                    closeException = e;
                }
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if (closeException == null) {
                    closeException = e;
                }
            }

            this.closed = true;
            if (closeException != null) {
                throw sneakyThrow(closeException);
            }
        }
    }

    @Override
    public void flush() {
        this.drain(true);
        this.sink.flush();
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        // A negative byteCount, or one beyond the source size, is rejected before anything is
        // read.
        ByteUtils.checkOffsetAndCount(source.size, 0L, byteCount);
        long remaining = byteCount;

        while (remaining > 0L) {
            BufferSegment head = source.head;
            // Handles at most one segment per pass; for example, 10000 bytes held in segments of
            // 8192 and 1808 bytes take two passes.
            int min = (int) Math.min(remaining, (long) (head.limit - head.pos));
            byte[] data = head.data;
            int pos = head.pos;
            this.deflater.setInput(data, pos, min);
            // Draining until the deflater needs input means it has used this slice before the
            // segment can be recycled below.
            this.drain(false);
            source.size = source.size - (long) min;
            head.pos += min;
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentRecycler.recycle(head);
            }
            remaining -= min;
        }
    }

    @Override
    public IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
