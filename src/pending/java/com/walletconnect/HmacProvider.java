/*
 * Supplies the HMAC implementation on demand, cast to HmacApi.
 */
package com.walletconnect;

public final class HmacProvider extends AbstractLambda implements Function0 {
    /**
     * Shared singleton; CryptoProviders.hmacProvider wraps it.
     */
    public static final HmacProvider INSTANCE = new HmacProvider();

    public HmacProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (HmacApi) CollectionUtils2.createCryptoImpl("mac.HmacImpl");
    }
}
