/*
 * Value wrapper for a topic string, compared and hashed by that string. The Moshi annotation asks
 * for no generated adapter.
 */
package com.walletconnect;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public final class Topic {

    public final String value;

    @Override
    public final String toString() {
        return "Topic(value=" + this.value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        // Intrinsics.areEqual also handles null values, so two topics with null values are equal.
        if (!Intrinsics.areEqual(this.value, ((Topic)obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null value; a null one throws NullPointerException here.
        return this.value.hashCode();
    }

    public Topic(String value) {
        this.value = value;
    }
}
