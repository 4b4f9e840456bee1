/*
 * One-argument function shared through INSTANCE. It returns true when the given Class has an empty
 * simple name, as anonymous classes do, and throws ClassCastException for a non-Class argument.
 */
package com.walletconnect;

public final class IsAnonymousClassPredicate extends Lambda implements Function1 {
    public static final IsAnonymousClassPredicate INSTANCE = new IsAnonymousClassPredicate();

    public IsAnonymousClassPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        return Boolean.valueOf(cls.getSimpleName().length() == 0);
    }
}
