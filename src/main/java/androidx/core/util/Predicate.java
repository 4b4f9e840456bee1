/*
 * Single-value test with default combinators and static factories that wrap predicates in new
 * lambdas, which call the wrapped tests on every evaluation.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {
    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        // Null is rejected when composing, not later when testing.
        Objects.requireNonNull(predicate);
        // Short-circuits: the second predicate runs only when this one passes.
        return t -> test(t) && predicate.test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return t -> !test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // The second predicate runs only when this one fails.
        return t -> test(t) || predicate.test(t);
    }

    boolean test(T t);

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) final Object obj) {
        // A null target gives a predicate true only for null inputs; otherwise obj.equals decides,
        // so null inputs are passed to it.
        if (obj == null) {
            return Objects::isNull;
        }
        return other -> obj.equals(other);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // The unchecked cast adapts the wildcard-typed result to Predicate<T>.
        return (Predicate<T>) predicate.negate();
    }
}
