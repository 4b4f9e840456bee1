/*
 * Walks a zzbs list in both directions with a cursor that sits between elements. The cursor starts
 * at the given index, next reads at the cursor and then advances, and previous steps back and then
 * reads. The size is captured once at construction and bounds every move.
 */
package com.walletconnect;

import com.google.android.gms.internal.location.zzbm;
import com.google.android.gms.internal.location.zzbs;
import com.google.android.gms.internal.location.zzbv;

import java.util.NoSuchElementException;

public final class ListIteratorImpl<E> extends zzbv<Object> {
    public final zzbs<E> list;
    /**
     * Captured at construction, so elements added to the list later are never reached by forward
     * moves.
     */
    public final int size;
    public int index;

    public ListIteratorImpl(final zzbs<E> list, final int index) {
        super();
        final int size = list.size();
        zzbm.b(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    /**
     * Returns the element at the cursor and then advances; with size 3 and index 1, it returns
     * element 1 and leaves the index at 2.
     */
    public final Object moveForward() {
        if (canMoveForward()) {
            int i = this.index;
            this.index = i + 1;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    /**
     * Decrements first and then reads, so a previous call right after next returns the same
     * element again.
     */
    public final Object moveBackward() {
        if (canMoveBackward()) {
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    public final boolean canMoveForward() {
        return this.index < this.size;
    }

    public final boolean canMoveBackward() {
        return this.index > 0;
    }

    @Override
    public final boolean hasNext() {
        return canMoveForward();
    }

    @Override
    public final boolean hasPrevious() {
        return canMoveBackward();
    }

    @Override
    public final Object next() {
        return moveForward();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        return moveBackward();
    }

    @Override
    public final int previousIndex() {
        // At index 0 this returns -1, which matches hasPrevious being false.
        return this.index - 1;
    }
}
