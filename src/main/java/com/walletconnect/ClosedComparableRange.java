/*
 * Describes a closed range bounded by a start and an inclusive end whose values are mutually
 * comparable.
 */
package com.walletconnect;

public interface ClosedComparableRange<T extends Comparable<? super T>> {
    T getEndInclusive();

    T getStart();
}
