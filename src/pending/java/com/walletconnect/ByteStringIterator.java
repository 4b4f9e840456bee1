/*
 * Walks a protobuf ByteString one position at a time, boxing each byte as a Byte. The end is fixed
 * from size() at construction, and remove is unsupported.
 */
package com.walletconnect;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteStringIterator implements Iterator {
    public final ByteString byteString;
    public int position;
    public final int limit;

    public ByteStringIterator(ByteString byteString) {
        this.byteString = byteString;
        this.position = 0;
        // The size is read once, so hasNext compares against this fixed limit.
        this.limit = byteString.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final Object next() {
        byte f;
        try {
            ByteString byteString = this.byteString;
            int i = this.position;
            // The position moves forward before the read, so it also advances when the read fails.
            this.position = i + 1;
            f = byteString.f(i);
            return Byte.valueOf(f);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range read becomes NoSuchElementException, the exception the Iterator
            // contract requires past the end.
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
