package com.walletconnect;

/**
 * Unwraps the delegate's result as a Boolean. Any other result fails the cast, and null input
 * throws.
 */
public final class BooleanPredicateAdapter extends AbstractLambda implements Function1 {
    public final Function1 delegate;

    public BooleanPredicateAdapter(Function1 function1) {
        super(1);
        this.delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "it");
        return ((Boolean) this.delegate.invoke(obj)).booleanValue();
    }
}
