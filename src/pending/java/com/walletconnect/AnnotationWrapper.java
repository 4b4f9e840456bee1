/*
 * Wraps a single Annotation as an ElementSource; attach does nothing, so wrapping only stores the
 * annotation in the public field.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements ElementSource {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void attach() {
    }
}
