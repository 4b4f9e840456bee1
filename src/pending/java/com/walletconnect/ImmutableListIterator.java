/*
 * Walks a zzkj list in both directions from a chosen start position, using index as a cursor that
 * sits between elements.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzjn;
import com.google.android.gms.internal.recaptcha.zzkj;
import com.google.android.gms.internal.recaptcha.zzlb;

import java.util.NoSuchElementException;

public final class ImmutableListIterator<E> extends zzlb<Object> {
    public final zzkj<E> list;
    public int index;
    /**
     * The size is fixed at construction, so hasNext compares against that value rather than the
     * list's current size.
     */
    public final int size;

    public ImmutableListIterator(zzkj<E> list, int i) {
        int size = list.size();
        zzjn.b(i, size);
        this.size = size;
        this.index = i;
        this.list = list;
    }

    public final boolean hasNextItem() {
        int i = this.index;
        return i < this.size;
    }

    public final boolean hasPreviousItem() {
        return this.index > 0;
    }

    @Override
    public final boolean hasNext() {
        return hasNextItem();
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousItem();
    }

    /**
     * Returns the element at the cursor and then moves past it; from index 0 on a three-item list
     * this gives item 0 and leaves index 1.
     */
    public final Object nextItem() {
        if (!hasNextItem()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return this.list.get(i);
    }

    @Override
    public final Object next() {
        return nextItem();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    /**
     * Steps back first and then returns, so starting at index 3 on a three-item list yields item 2
     * and leaves index 2.
     */
    public final Object previousItem() {
        if (!hasPreviousItem()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return this.list.get(i);
    }

    @Override
    public final Object previous() {
        return previousItem();
    }

    /**
     * This gives -1 at the start of the list.
     */
    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
