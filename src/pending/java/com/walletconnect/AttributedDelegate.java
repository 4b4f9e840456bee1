/*
 * Wraps a SimpleType delegate and adds TypeAttributes to it; replaceDelegate builds a new wrapper
 * around another delegate with the same attributes, so the attributes survive a delegate swap.
 */
package com.walletconnect;

public final class AttributedDelegate extends DelegatingSimpleType {
    public final TypeAttributes attributes;

    @Override
    public final TypeAttributes getAttributes() {
        return attributes;
    }

    @Override
    public final KotlinTypeBase replaceDelegate(SimpleType simpleType) {
        return new AttributedDelegate(simpleType, attributes);
    }

    public AttributedDelegate(SimpleType delegate, TypeAttributes typeAttributes) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(typeAttributes, "attributes");
        this.attributes = typeAttributes;
    }
}
