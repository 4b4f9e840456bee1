package com.walletconnect;

import org.jalretro.crypto.impl.kdf.SCrypt;

/**
 * CryptoProviders never stores the lazy built from this, so it never runs.
 */
public final class SCryptProvider extends AbstractLambda implements Function0 {
    public static final SCryptProvider INSTANCE = new SCryptProvider();

    public SCryptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SCrypt) CollectionUtils2.createCryptoImpl("kdf.SCryptImpl");
    }
}
