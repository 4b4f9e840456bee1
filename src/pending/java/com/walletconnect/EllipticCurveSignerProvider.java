/*
 * Supplies the elliptic-curve signer on demand: invoke looks up the named implementation and casts
 * it to Transformer.
 */
package com.walletconnect;

public final class EllipticCurveSignerProvider extends AbstractLambda implements Function0 {
    /**
     * Shared singleton; CryptoProviders.ellipticCurveSignerProvider wraps it.
     */
    public static final EllipticCurveSignerProvider INSTANCE = new EllipticCurveSignerProvider();

    public EllipticCurveSignerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (Transformer) CollectionUtils2.createCryptoImpl("ec.EllipticCurveSigner");
    }
}
