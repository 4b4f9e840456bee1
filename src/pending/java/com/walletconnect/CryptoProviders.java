/*
 * Holds lazily created crypto implementations. Each stored field wraps a provider singleton in a
 * SynchronizedLazy, so that provider's invoke runs only on the first read of the value. Later
 * reads get the same cached object. The static block builds every lazy once, at class
 * initialization, but no implementation is created then.
 */
package com.walletconnect;

public final class CryptoProviders {
    public static final SynchronizedLazy hmacProvider;

    public static final SynchronizedLazy ellipticCurveProvider;

    public static final SynchronizedLazy ellipticCurveSignerProvider;

    public static final SynchronizedLazy pbkdf2Provider;

    static {
        hmacProvider = LazyKt.lazy(HmacProvider.INSTANCE);
        // Built but not stored
        LazyKt.lazy(EllipticCurveKeyPairGeneratorProvider.INSTANCE);
        ellipticCurveProvider = LazyKt.lazy(EllipticCurveProvider.INSTANCE);
        ellipticCurveSignerProvider = LazyKt.lazy(EllipticCurveSignerProvider.INSTANCE);
        pbkdf2Provider = LazyKt.lazy(Pbkdf2Provider.INSTANCE);
        // Built but not stored
        LazyKt.lazy(SCryptProvider.INSTANCE);
        LazyKt.lazy(AesCipherProvider.INSTANCE);
    }
}
