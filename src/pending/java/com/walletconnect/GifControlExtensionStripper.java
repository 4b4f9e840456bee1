/*
 * Source wrapping an upstream stream that passes its bytes through while rewriting the three bytes
 * after each match of a fixed four-byte pattern. request pulls bytes from upstream into the
 * private buffer, read searches them there, and read then moves them into the caller's buffer.
 */
package com.walletconnect;

public final class GifControlExtensionStripper extends ForwardingSource {

    @Deprecated
    public static final ByteString2 GRAPHIC_CONTROL_PATTERN;
    public final Buffer2 buffer = new Buffer2();

    static {
        ByteString2 byteString2 = ByteString2.EMPTY;
        GRAPHIC_CONTROL_PATTERN = ((ByteString2.Companion) null).decodeHex("0021F904");
    }

    public GifControlExtensionStripper(BufferedByteSource bufferedByteSource) {
        super(bufferedByteSource);
    }

    @Override
    public final long read(Buffer2 buffer2, long maxCount) {
        request(maxCount);
        Buffer2 source = this.buffer;
        if (source.size == 0L) {
            // An empty buffer after requesting means upstream is exhausted: read returns -1,
            // unless zero bytes were asked for.
            return maxCount != 0L ? -1L : 0L;
        }
        long written = 0L;
        while (true) {
            ByteString2 byteString2 = GRAPHIC_CONTROL_PATTERN;
            long indexOfByte = -1L;
            do {
                // Finds the next occurrence of the pattern's first byte and confirms the full
                // pattern with rangeEquals. A candidate that fails moves the search one byte past
                // it.
                indexOfByte = this.buffer.indexOfByte(byteString2.data[0], indexOfByte + 1L, Long.MAX_VALUE);
            } while (indexOfByte != -1L
                    && (!request(byteString2.data.length) || !source.rangeEquals(indexOfByte, byteString2)));
            if (indexOfByte == -1L) {
                if (written < maxCount) {
                    long read = source.read(buffer2, maxCount - written);
                    written += read < 0L ? 0L : read;
                }
                return written == 0L ? -1L : written;
            }
            // Moves everything up to the end of the match to the caller, so the buffer then starts
            // just after the pattern. Example: a match at index 6 copies 10 bytes.
            long read = source.read(buffer2, indexOfByte + 4);
            if (read < 0L) {
                read = 0L;
            }
            written += read;
            // Copy the packed byte and write a delay of 10 in place of the original delay bytes
            if (request(5L) && source.getByte(4L) == 0 && source.getByte(1L) < 2) {
                buffer2.writeByte(source.getByte(0L));
                buffer2.writeByte(10);
                buffer2.writeByte(0);
                source.skip(3L);
            }
        }
    }

    /**
     * Ensures the buffer holds at least min bytes by reading only the shortfall from upstream, and
     * returns false if upstream supplies fewer. Example: with 2 bytes buffered and min 5, it reads
     * 3.
     */
    public final boolean request(long min) {
        Buffer2 source = this.buffer;
        if (source.size >= min) {
            return true;
        }
        long min2 = min - source.size;
        return super.read(source, min2) == min2;
    }
}
