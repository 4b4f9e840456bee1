/*
 * Holds the outcome of an asynchronous call as either a value or an error, with the other field
 * null. Errors are compared and hashed by their toString text, so two distinct exceptions with the
 * same text count as equal.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class AsyncResult<V> {
    @Nullable
    public final Throwable error;
    @Nullable
    public final V value;

    public AsyncResult(Throwable error) {
        super();
        this.error = error;
        this.value = null;
    }

    public AsyncResult(ResultPayload value) {
        super();
        this.value = (V) value;
        this.error = null;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(this == other) {
            return true;
        }

        if(!(other instanceof AsyncResult)) {
            return false;
        }

        // A matching non-null value decides equality first. Otherwise both errors must be
        // non-null, so two results with null value and null error are equal only when they are the
        // same object.
        if(this.value != null && this.value.equals(((AsyncResult)other).value)) {
            result = true;
        }
        else if(this.error == null || ((AsyncResult)other).error == null) {
            result = false;
        }
        else {
            result = this.error.toString().equals(((AsyncResult)other).error.toString());
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the error by its text so that hashCode stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }
}
