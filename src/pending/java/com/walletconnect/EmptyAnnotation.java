/*
 * Singleton instance of a marker annotation with no members, built by hand rather than by
 * reflection.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;

public final class EmptyAnnotation implements MarkerAnnotation {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();
    
    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Any MarkerAnnotation counts as equal, since an annotation with no members has nothing
        // else to compare.
        return o instanceof MarkerAnnotation;
    }
    
    @Override
    public final int hashCode() {
        // The annotation hash is a sum over members; with none, the sum is zero.
        return 0;
    }
    
    @Override
    public final String toString() {
        return StringBuilderHelper.appendClassName(MarkerAnnotation.class, new StringBuilder("@"), "()");
    }
}
