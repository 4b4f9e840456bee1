/*
 * A single shared function object that casts its argument to UnwrappedType and returns whether it
 * is also a TargetType.
 */
package com.walletconnect;

public final class DanmakuTypeFilter extends AbstractLambda implements Function1 {
    public static final DanmakuTypeFilter INSTANCE = new DanmakuTypeFilter();

    public DanmakuTypeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UnwrappedType unwrappedType = (UnwrappedType) obj;
        Intrinsics.f(unwrappedType, "it");
        return unwrappedType instanceof TargetType;
    }
}
