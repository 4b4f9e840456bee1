/*
 * Reads one block of header lines from a buffered source into Headers, stopping at the first empty
 * line.
 */
package com.walletconnect;

import java.io.EOFException;

public final class HeaderReader {
    public final BufferedByteSource source;
    public long bytesRemaining;

    public HeaderReader(BufferedByteSource bufferedByteSource) {
        this.source = bufferedByteSource;
        // This 262144-byte (256 KiB) budget is never reset, so it spans every readHeaders call on
        // this reader. Each line's length is subtracted, and the remainder caps the next line's
        // read.
        bytesRemaining = 262144L;
    }

    public final Headers readHeaders() throws EOFException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = this.source.readUtf8LineStrict(this.bytesRemaining);
            this.bytesRemaining -= line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLine(line);
        }
    }
}
