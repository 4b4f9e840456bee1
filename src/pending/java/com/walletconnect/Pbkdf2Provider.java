package com.walletconnect;

import org.jalretro.crypto.impl.kdf.PBKDF2;

public final class Pbkdf2Provider extends AbstractLambda implements Function0 {
    public static final Pbkdf2Provider INSTANCE = new Pbkdf2Provider();

    public Pbkdf2Provider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the created object is not a PBKDF2.
        return (PBKDF2) CollectionUtils2.createCryptoImpl("kdf.PBKDF2Impl");
    }
}
