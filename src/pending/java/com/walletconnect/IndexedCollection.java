/*
 * Abstract container whose subclasses supply positional get and set, a size, and iteration.
 */
package com.walletconnect;

import java.util.Iterator;

public abstract class IndexedCollection<T> implements Iterable<T>, CollectionMarker {
    public abstract T get(int i);

    public abstract void set(int i, T t);

    public abstract int size();

    @Override
    public abstract Iterator<T> iterator();
}
