/*
 * Value type pairing a matched string with its index range. Equality, hashing and toString all use
 * both fields, so two groups are equal only when both the text and the range match.
 */
package com.walletconnect;

/**
 * A matched substring together with the index range it occupies.
 */
public final class MatchGroup {

    public final String value;

    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchGroup)) return false;

        MatchGroup matchGroup = (MatchGroup) other;

        if (!Intrinsics.a(this.value, matchGroup.value)) return false;
        if (!Intrinsics.a(this.range, matchGroup.range)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        // Multiplying by 31 before adding means the same text at different ranges usually hashes
        // differently.
        result = result * 31 + range.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ')';
    }
}
