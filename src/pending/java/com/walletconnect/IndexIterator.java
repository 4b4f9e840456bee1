/*
 * Iterates positions from 0 up to the length of the source's a value, returning each index as
 * decimal text wrapped in a new zzat. For a length of 3, it yields "0", "1" and "2", then throws
 * NoSuchElementException.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzat;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<Object> {
    public final zzat source;
    public int position;

    public IndexIterator(final zzat source) {
        this.source = source;
        this.position = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // The length is read again on every call, so a change to the source during iteration moves
        // the end.
        return this.position < this.source.a.length();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.position;
        if (i < this.source.a.length()) {
            this.position = i + 1;
            return new zzat(String.valueOf(i));
        }
        throw new NoSuchElementException();
    }
}
