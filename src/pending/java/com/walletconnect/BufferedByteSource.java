/*
 * Declares a byte source that reads through an in-memory buffer, joining Source2 with NIO's
 * ReadableByteChannel. It offers typed reads (bytes, shorts, ints, longs, strings, lines, byte
 * strings), searches such as indexOf and rangeEquals, and lookahead via peek. request returns
 * whether the bytes could be buffered, while require returns nothing.
 */
package com.walletconnect;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends Source2, ReadableByteChannel {
    Buffer2 getBuffer();

    boolean exhausted();

    /**
     * Declares EOFException for a source that ends before byteCount bytes arrive.
     */
    void readFully(Buffer2 sink, long byteCount) throws EOFException;

    BufferSegment peek();

    void require(long byteCount);

    long readLongValue() throws EOFException;

    long readAll(ByteCursor cb);

    ByteString2 readByteString(long byteCount);

    byte[] readByteArray();

    String readString(Charset charset);

    String readLineStrict() throws EOFException;

    String readLineStrict(long limit) throws EOFException;

    int select(SelectionOptions options);

    boolean rangeEquals(long offset, ByteString2 bytes);

    long indexOf(ByteString2 bytes);

    long indexOfElement(ByteString2 targets);

    long readUnsignedLongValue() throws EOFException;

    long indexOf(byte value, long fromIndex, long toIndex);

    InputStream inputStream();

    String readString(long byteCount);

    int readIntLe();

    boolean request(long byteCount);

    void skip(long byteCount);

    byte readByte();

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;
}
