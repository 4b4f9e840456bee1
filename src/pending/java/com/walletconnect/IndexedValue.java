/*
 * An immutable pair of an index and a possibly null value. Two instances are equal only when both
 * index and value match.
 */
package com.walletconnect;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int i, T t) {
        this.index = i;
        this.value = t;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.index == indexedValue.index && Intrinsics.areEqual(this.value, indexedValue.value);
    }

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.index) * 31;
        T t = this.value;
        // A null value contributes 0, so index 2 with a null value hashes to 62.
        return iHashCode + (t == null ? 0 : t.hashCode());
    }

    public final String toString() {
        // Renders, for example, "IndexedValue(index=2, value=x)".
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
