/*
 * Wraps a named Java annotation as an annotation argument value.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;

public final class AnnotationDescriptor extends AnnotationArgument implements AnnotationArgumentValue {
    public final Annotation annotation;

    public AnnotationDescriptor(Name name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }

    @Override
    public final ReflectedAnnotation createDescriptor() {
        return new ReflectedAnnotation(this.annotation);
    }
}
