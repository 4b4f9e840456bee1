/*
 * A one-argument function that casts its input to UnwrappedType and returns true only when that
 * type's constructor is a CapturedTypeConstructor. INSTANCE is the shared copy.
 */
package com.walletconnect;

public final class InstanceFilter extends AbstractLambda implements Function1 {
    public static final InstanceFilter INSTANCE = new InstanceFilter();

    public InstanceFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UnwrappedType unwrappedType = (UnwrappedType) obj;
        return unwrappedType.getConstructor() instanceof CapturedTypeConstructor;
    }
}
