/*
 * Shared empty sequence. Iteration yields no elements, and forIndex returns this same instance for
 * every index.
 */
package com.walletconnect;

import java.util.Iterator;

public final class EmptyIterable implements IterableCollection, SliceableSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override // com.walletconnect.IterableCollection
    public final IterableCollection forIndex(int i) {
        return INSTANCE;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
