/*
 * Closed range of longs from first to last inclusive, built on LongProgression. A range is empty
 * when first exceeds last. All empty ranges equal each other and hash to -1, while non-empty
 * ranges compare and hash by both ends.
 */
package com.walletconnect;

public final class LongRange extends LongProgression implements ClosedComparableRange {

    static {
        // empty range (first > last), created but not kept
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            // Two empty ranges are equal whatever their bounds, e.g. 5..1 equals 9..0.
            if (!isEmpty() || !((LongRange) obj).isEmpty()) {
                LongRange longRange = (LongRange) obj;
                if (first != longRange.first || last != longRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(first);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        long first = this.first;
        // Each long is folded to an int by XORing its high and low halves; first's fold times 31
        // is added to last's, e.g. 1..2 hashes to 31 + 2 = 33.
        return (int) (((first >>> 32) ^ first) * 31) + ((int) ((last >>> 32) ^ last));
    }

    public final boolean isEmpty() {
        // A range with first equal to last is not empty and holds one value.
        return first > last;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append("..");
        sb.append(last);
        return sb.toString();
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(last);
    }
}
