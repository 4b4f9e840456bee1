/*
 * Wraps either a success value or a Failure holding a Throwable in one Object field, and a value
 * counts as failed only when it is a Failure. equals and hashCode delegate to the wrapped value,
 * with null hashing to 0. toString prints Success(value) or the Failure's own form.
 * exceptionOrNull takes the raw wrapped value, not a Result.
 */
package com.walletconnect;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ')';
    }

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
