/*
 * Maps each of the three Variance constants to its VarianceKind (INVARIANT to INV, IN_VARIANCE to
 * IN, OUT_VARIANCE to OUT); any other value throws UnknownRuntimeException.
 */
package com.walletconnect;

public final class VarianceKt {

    public static final VarianceKind mapVariance(Variance variance) {
        switch (variance) {
            case INVARIANT:
                return VarianceKind.INV;
            case IN_VARIANCE:
                return VarianceKind.IN;
            case OUT_VARIANCE:
                return VarianceKind.OUT;
            default:
                throw new UnknownRuntimeException();
        }
    }

}
