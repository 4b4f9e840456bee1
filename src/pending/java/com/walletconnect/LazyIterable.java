/*
 * Iterable whose iterator() asks iteratorFactory for a new iterator on each call and wraps it in
 * IndexingIterator, which yields IndexedValue elements.
 */
package com.walletconnect;

import java.util.Iterator;

public final class LazyIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
    public final Function0<Iterator<T>> iteratorFactory;

    public LazyIterable(Function0<? extends Iterator<? extends T>> iteratorFactory) {
        // Unchecked cast that narrows the wildcard type of the factory.
        this.iteratorFactory = (Function0<Iterator<T>>) iteratorFactory;
    }

    @Override
    public final Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator(this.iteratorFactory.invoke());
    }
}
