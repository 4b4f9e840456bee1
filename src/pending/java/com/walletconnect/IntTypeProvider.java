/*
 * Stateless singleton function that takes a BuiltIns and returns its primitive Int Kotlin type,
 * never returning null.
 */
package com.walletconnect;

public final class IntTypeProvider extends AbstractLambda implements Function1 {
    public static final IntTypeProvider INSTANCE = new IntTypeProvider();

    @Override
    public final Object invoke(Object o) {
        BuiltIns $this$null = (BuiltIns) o;
        Intrinsics.f($this$null, "$this$null");
        SimpleType intType = $this$null.getPrimitiveKotlinType(PrimitiveType.INT);
        // A null type goes to reportNull with code 58, and throw null then raises a
        // NullPointerException instead of returning.
        if (intType == null) {
            BuiltIns.reportNull(58);
            throw null;
        }

        return intType;
    }

    public IntTypeProvider() {
        super(1);
    }
}
