/*
 * Adds bound and emptiness queries to a collection of mutually comparable elements.
 */
package com.walletconnect;

public interface BoundedCollection<T extends Comparable<? super T>> extends q80<T> {
    boolean isBounded();

    boolean isEmpty();
}
