/*
 * Defines a callback invoked per Java field together with its property descriptor. The nested
 * NoOpFieldVisitor, shared through NO_OP, stores nothing.
 */
package com.walletconnect;

public interface FieldVisitor {

    public static final class NoOpFieldVisitor implements FieldVisitor {
        public static final NoOpFieldVisitor NO_OP = new NoOpFieldVisitor();

        @Override
        public final void visitField(JavaField field, PropertyDescriptor descriptor) {
            Intrinsics.f(field, "field");
            Intrinsics.f(descriptor, "descriptor");
        }
    }

    void visitField(JavaField field, PropertyDescriptor descriptor);
}
