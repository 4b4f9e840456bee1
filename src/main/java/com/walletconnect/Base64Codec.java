/*
 * Drives a block codec whose subclass supplies encodeBuffer and decodeBuffer. encode and decode
 * each create a fresh CodecState, call the routine once with the input and once with length -1,
 * and then copy the unread bytes into an exact-size array through readResults. The routine writes
 * into the state's buffer after growing it with ensureCapacity, and readResults reads from
 * readPos, so all mutable data lives in the per-call state. Empty input comes back unchanged, and
 * encode also returns null for null.
 */
package com.walletconnect;

import java.nio.charset.Charset;

public abstract class Base64Codec {
    /**
     * Per-call scratch: bytes are written at pos and read from readPos. The work-area, modulus,
     * eof and line-position fields are neither read nor written in this class.
     */
    public static final class CodecState {
        public byte[] buffer;
        public int bitWorkArea;
        public long lBitWorkArea;
        public int modulus;
        public boolean eof;
        public int readPos;
        public int currentLinePos;
        public int pos;
    }

    public final int chunkSize;
    public final int separatorLength;
    public final byte padding;

    /**
     * Makes room for minCapacity more bytes at pos. A null buffer becomes an 8192-byte array with
     * both cursors reset to 0, and a short buffer is doubled once per call with its contents kept.
     * Example: length 8192, pos 8190 and minCapacity 4 give 16384 bytes.
     */
    public static byte[] ensureCapacity(int minCapacity, CodecState context) {
        byte[] result;
        if(context.buffer == null || context.buffer.length < context.pos + minCapacity) {
            if(context.buffer == null) {
                context.buffer = new byte[0x2000];
                context.pos = 0;
                context.readPos = 0;
            }
            else {
                byte[] newb = new byte[context.buffer.length * 2];
                System.arraycopy(context.buffer, 0, newb, 0, context.buffer.length);
                context.buffer = newb;
            }

            result = context.buffer;
        }
        else {
            result = context.buffer;
        }

        return result;
    }

    public abstract void decodeBuffer(byte[] data, int length, CodecState context);

    public final byte[] decode(byte[] pArray) {
        byte[] results;
        if(pArray.length == 0) {
            results = pArray;
        }
        else {
            int len = pArray.length;
            if(pArray.length == 0) {
                results = pArray;
            }
            else {
                CodecState context = new CodecState();
                this.decodeBuffer(pArray, len, context);
                this.decodeBuffer(pArray, -1, context);
                // pos minus readPos counts the bytes written but not yet read; readResults copies
                // them all and drops the buffer.
                results = new byte[context.pos - context.readPos];
                Base64Codec.readResults(results, results.length, context);
            }
        }

        return results;
    }

    public abstract void encodeBuffer(byte[] data, int length, CodecState context);

    public final byte[] encode(byte[] pArray) {
        byte[] results;
        if(pArray != null && pArray.length != 0) {
            CodecState context = new CodecState();
            this.encodeBuffer(pArray, pArray.length, context);
            this.encodeBuffer(pArray, -1, context);
            results = new byte[context.pos];
            Base64Codec.readResults(results, results.length, context);
        }
        else {
            results = pArray;
        }

        return results;
    }

    public final byte[] encodeString(String pArray) {
        Charset charset = Charset.forName("UTF-8");
        byte[] bytes = null;
        if(pArray != null) {
            bytes = pArray.getBytes(charset);
        }

        return this.encode(bytes);
    }

    /**
     * chunkSize is lineLength rounded down to a multiple of encodedBlockSize, or 0 unless
     * lineLength and separatorLength are both positive. Example: 75 with block size 4 gives 72.
     */
    public Base64Codec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int separatorLength) {
        super();

        int chunkLength = 0;
        int chunked = lineLength > 0 && separatorLength > 0 ? 1 : 0;
        if(chunked != 0) {
            chunkLength = lineLength / encodedBlockSize * encodedBlockSize;
        }

        this.chunkSize = chunkLength;
        this.separatorLength = separatorLength;
        // '=' padding byte
        this.padding = 61;
    }

    /**
     * Copies at most bPos unread bytes into b from index 0 and advances readPos. Once every
     * written byte has been read, the buffer is released, so the next ensureCapacity starts anew.
     * A null buffer copies nothing.
     */
    public static void readResults(byte[] b, int bPos, CodecState context) {
        int maxPos;
        if(context.buffer != null) {
            maxPos = Math.min(context.pos - context.readPos, bPos);
            System.arraycopy(context.buffer, context.readPos, b, 0, maxPos);
            context.readPos += maxPos;
            if(context.readPos >= context.pos) {
                context.buffer = null;
            }
        }
    }
}
