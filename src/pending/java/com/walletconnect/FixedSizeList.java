/*
 * Adapts count and getItem to the list API: size returns count, and remove(int) returns the item
 * at that index while leaving the list unchanged.
 */
package com.walletconnect;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList<E> extends AbstractList<E> implements List<E>, RandomAccessMarker {

    public abstract int count();

    public abstract E getItem(int position);

    @Override
    public final E remove(int location) {
        return getItem(location);
    }

    @Override
    public final int size() {
        return count();
    }

}
