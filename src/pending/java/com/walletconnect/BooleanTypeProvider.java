/*
 * Stateless singleton function that takes a BuiltIns and returns its primitive Boolean Kotlin
 * type, never returning null.
 */
package com.walletconnect;

public final class BooleanTypeProvider extends AbstractLambda implements Function1 {
    public static final BooleanTypeProvider INSTANCE = new BooleanTypeProvider();

    @Override
    public final Object invoke(Object o) {
        BuiltIns $this$null = (BuiltIns) o;
        Intrinsics.f($this$null, "$this$null");
        SimpleType booleanType = $this$null.getPrimitiveKotlinType(PrimitiveType.BOOLEAN);
        // A null type is reported through reportNull with code 63, and the following throw null
        // then raises a NullPointerException.
        if (booleanType == null) {
            BuiltIns.reportNull(63);
            throw null;
        }

        return booleanType;
    }

    public BooleanTypeProvider() {
        super(1);
    }
}
