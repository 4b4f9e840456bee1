/*
 * A set base whose size() always forwards to getSize, so subclasses supply getSize and add.
 */
package com.walletconnect;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, MappedMarker {
    public abstract boolean add(E e);

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
