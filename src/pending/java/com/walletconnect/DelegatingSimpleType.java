/*
 * Base for SimpleType wrappers that forward to an inner delegate type. Changing nullability
 * rebuilds the type from the delegate and reapplies this wrapper's attributes. Changing attributes
 * wraps this type in an AttributedDelegate. Both return this when the requested value already
 * matches.
 */
package com.walletconnect;

public abstract class DelegatingSimpleType extends KotlinTypeBase {
    public final SimpleType delegate;

    public DelegatingSimpleType(SimpleType simpleType) {
        super();
        this.delegate = simpleType;
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean markedNullable) {
        if (markedNullable == isMarkedNullable()) {
            return this;
        }
        // The delegate produces the new nullability, then this wrapper's attributes are put back
        // on the result.
        return this.delegate.makeNullableAsSpecified(markedNullable).replaceAttributes(getAttributes());
    }

    @Override
    public final SimpleType replaceAttributes(TypeAttributes newAttributes) {
        // Reference comparison: equal but distinct attribute objects still create a new wrapper.
        if (newAttributes != getAttributes()) {
            return new AttributedDelegate(this, newAttributes);
        }
        return this;
    }

    @Override
    public final SimpleType getDelegate() {
        return this.delegate;
    }
}
