package com.walletconnect;

/**
 * Exposes a descriptor's kind, its type and whether it is reified, and yields a descriptor for a
 * given type substitution.
 */
public interface TypeDescriptor extends Descriptor {
    TypeKind getKind();

    KotlinType getType();

    boolean isReified();

    TypeDescriptor withModifiers(TypeSubstitution substitution);
}
