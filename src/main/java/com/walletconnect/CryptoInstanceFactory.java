package com.walletconnect;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/**
 * A factory interface to create an instance of a crypto provider.
 */
public interface CryptoInstanceFactory<T> {
    /**
     * Creates an instance of either {@link Cipher} or {@link Mac}.
     *
     * @param algorithm The algorithm name to be used for instance initiation.
     * @param provider  An optional {@link Provider}.
     * @return An object instance, either of {@link Cipher} or {@link Mac}.
     * @throws NoSuchAlgorithmException if no algorithm provider exists
     * @throws NoSuchPaddingException   if the algorithm requests any
     *                                  padding mechanism that's not available
     */
    T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    final class CipherFactory implements CryptoInstanceFactory {

        @Override
        public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
            return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
        }
    }

    final class MacFactory implements CryptoInstanceFactory {

        @Override
        public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        }
    }
}
