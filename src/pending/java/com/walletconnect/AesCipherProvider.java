/*
 * Supplies the AES cipher implementation on demand: invoke looks it up by name and casts it to
 * AesCipherApi.
 */
package com.walletconnect;

public final class AesCipherProvider extends AbstractLambda implements Function0 {
    /**
     * Shared singleton, passed to LazyKt.lazy in CryptoProviders.
     */
    public static final AesCipherProvider INSTANCE = new AesCipherProvider();

    public AesCipherProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (AesCipherApi) CollectionUtils2.createCryptoImpl("cipher.AESCipherImpl");
    }
}
