/*
 * Adapts a Kotlin one-argument function that returns a Boolean into a Function1 whose invoke
 * rejects a null argument and returns the delegate's result as a boolean.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanPredicateAdapter extends Lambda implements Function1 {
    public final Function1 delegate;

    public BooleanPredicateAdapter(Function1 predicate) {
        super(1);
        this.delegate = predicate;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "it");
        return ((Boolean) this.delegate.invoke(obj)).booleanValue();
    }
}
