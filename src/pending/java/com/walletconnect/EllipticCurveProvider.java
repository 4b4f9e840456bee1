/*
 * Supplies the elliptic-curve implementation on demand: invoke looks it up by name and casts it to
 * EllipticCurve.
 */
package com.walletconnect;

public final class EllipticCurveProvider extends AbstractLambda implements Function0 {
    /**
     * Shared singleton; CryptoProviders.ellipticCurveProvider wraps it.
     */
    public static final EllipticCurveProvider INSTANCE = new EllipticCurveProvider();

    public EllipticCurveProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (EllipticCurve) CollectionUtils2.createCryptoImpl("ec.EllipticCurve");
    }
}
