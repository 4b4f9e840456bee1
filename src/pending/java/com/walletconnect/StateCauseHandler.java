/*
 * A two-argument function that rejects a null state or cause, forwards both to the delegate,
 * discards the delegate's result and returns the unit value.
 */
package com.walletconnect;

public final class StateCauseHandler extends AbstractLambda implements TwoArgFunction {
    public final TwoArgFunction delegate;

    public StateCauseHandler(TwoArgFunction delegate) {
        // Arity 2, matching the state and cause parameters.
        super(2);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object state, Object cause) {
        NullChecks.checkParameterNotNull(state, "state");
        NullChecks.checkParameterNotNull(cause, "cause");
        // This runs only after both null checks pass.
        this.delegate.invoke(state, cause);
        return UnitValue.INSTANCE;
    }
}
