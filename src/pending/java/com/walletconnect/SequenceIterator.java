/*
 * Adapts an indexed source to java.util.Iterator. The bound is the value h() returned at
 * construction, and each call to next fetches f(position) and then advances. Past the bound, next
 * throws NoSuchElementException, and remove always throws UnsupportedOperationException.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zziz;
import com.google.android.gms.internal.measurement.zzje;

import java.util.NoSuchElementException;

public final class SequenceIterator implements zziz {
    public final zzje source;
    public final int size;
    public int position = 0;

    public SequenceIterator(zzje sequence) {
        this.source = sequence;
        // The bound is captured once, so later changes in what h() returns do not move it.
        this.size = sequence.h();
    }

    public final Object nextValue() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            return this.source.f(i);
        }
        throw new NoSuchElementException();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextValue();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throwUnsupported();
        throw null;
    }
}
