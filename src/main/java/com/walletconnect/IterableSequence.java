/*
 * Adapts any Iterable to IterableCollection by handing out the wrapped iterable's own iterator on
 * each call.
 */
package com.walletconnect;

import java.util.Iterator;

public final class IterableSequence implements IterableCollection<Object> {

    public final Iterable iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterable.iterator();
    }

}
