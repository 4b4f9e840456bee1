/*
 * Shared two-argument function that ignores both arguments and returns Boolean.FALSE on every
 * call.
 */
package com.walletconnect;

public final class AlwaysFalseComparator extends ArityLambda implements TwoArgFunction {
    public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator();

    public AlwaysFalseComparator() {
        // Declares an arity of two.
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Boolean.FALSE;
    }
}
