/*
 * Function of one argument that cancels the wrapped call each time it is invoked. It ignores the
 * argument and returns the unit value.
 */
package com.walletconnect;

public final class CancelHandler extends AbstractLambda implements SingleArgFunction {
    public final Call2 call;

    public CancelHandler(Call2 call2) {
        super(1);
        this.call = call2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.call.cancel();
        return UnitValue.INSTANCE;
    }
}
