/*
 * Provides AES/GCM/NoPadding building blocks: each thread gets its own Cipher from cipherHolder,
 * createGcmSpec turns a nonce into parameters, and the constructor validates a key into a
 * SecretKeySpec. The constructor refuses to run when boringCryptoRequirement reports that it is
 * incompatible.
 */
package com.walletconnect;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher {

    public static final e45.b boringCryptoRequirement =
            e45.b.ALGORITHM_REQUIRES_BORINGCRYPTO;

    public static final ThreadLocal<Cipher> cipherHolder =
            new ThreadLocal<Cipher>() {
                // Runs once per thread, on that thread's first get; a GeneralSecurityException
                // surfaces from get as an IllegalStateException.
                @Override public final Cipher initialValue() {
                    try {
                        return (Cipher) m61.e.a("AES/GCM/NoPadding");
                    } catch (GeneralSecurityException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            };

    public final SecretKeySpec keySpec;
    public final boolean isReady;

    public static AlgorithmParameterSpec createGcmSpec(byte[] nonce) {
        int length = nonce.length;
        if (b.l()) {
            // Old Android releases take the nonce as a plain IV.
            Integer apiLevel = Build.VERSION.SDK_INT;
            if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
                return new IvParameterSpec(nonce, 0, length);
            }
        }
        // Uses a 128-bit authentication tag and the whole nonce array as the IV.
        return new GCMParameterSpec(/*tLen=*/ 128, nonce, 0, length);
    }

    public AesGcmCipher(final byte[] key) throws GeneralSecurityException {
        // Checked before the key is examined, so an incompatible setup fails even with a valid
        // key.
        if (!boringCryptoRequirement.isCompatible()) {
            throw new GeneralSecurityException(
                    "Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        // kg5.a receives the key length before any key spec is built; a rejection there prevents
        // construction.
        kg5.a(key.length);
        keySpec = new SecretKeySpec(key, "AES");
        // Always true once construction completes, because every failure path throws first.
        isReady = true;
    }
}
