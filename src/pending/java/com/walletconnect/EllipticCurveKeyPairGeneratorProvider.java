package com.walletconnect;

/**
 * Supplies the elliptic-curve key pair generator on demand: invoke looks up the named
 * implementation and casts it to EllipticCurveKeyPairGenerator.
 */
public final class EllipticCurveKeyPairGeneratorProvider extends AbstractLambda implements Function0 {
    /**
     * Shared singleton, passed to LazyKt.lazy in CryptoProviders.
     */
    public static final EllipticCurveKeyPairGeneratorProvider INSTANCE = new EllipticCurveKeyPairGeneratorProvider();

    public EllipticCurveKeyPairGeneratorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (EllipticCurveKeyPairGenerator) CollectionUtils2.createCryptoImpl("ec.EllipticCurveKeyPairGenerator");
    }
}
