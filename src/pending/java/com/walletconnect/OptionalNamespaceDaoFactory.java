/*
 * A shared two-argument function that gets a SignDatabase from the given Scope and returns that
 * database's getOptionalNamespaceDaoQueries result. The ParametersHolder is only null-checked.
 */
package com.walletconnect;

import com.walletconnect.sign.SignDatabase;

public final class OptionalNamespaceDaoFactory extends Lambda implements Function2 {
    public static final OptionalNamespaceDaoFactory INSTANCE = new OptionalNamespaceDaoFactory();

    public OptionalNamespaceDaoFactory() {
        super(2);
    }

    @Override // com.walletconnect.Function2
    public final Object invoke(Object o, Object o1) {
        // Both casts throw ClassCastException if the arguments have other types.
        Scope single = (Scope) o;
        ParametersHolder it = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((SignDatabase) single.a(Reflection.a(SignDatabase.class), null)).getOptionalNamespaceDaoQueries();
    }
}
