/*
 * Provides AES-GCM authenticated encryption with a random 12-byte IV placed in front of the
 * output. Encrypt returns the IV, then the ciphertext, then the 16-byte tag. Decrypt reads the IV
 * back from the first 12 bytes of its input. Both use AesGcmCipher's per-thread Cipher and the key
 * held by the wrapped gcm. The constructor refuses to build an instance when the BoringCrypto
 * compatibility check fails.
 */
package com.walletconnect;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class AesGcmCipher3 implements AeadCipher {
    public final AesGcmCipher gcm;
    /**
     * Checked in the constructor; when it is not compatible, no instance can exist.
     */
    public static final FipsUtil.AlgorithmCompatibility BORINGCRYPTO_REQUIRED;

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        // A fresh IV is drawn on every call, because GCM must never reuse an IV under the same
        // key.
        byte[] iv = RandomBytes.generate(12);
        AesGcmCipher gcm = this.gcm;
        if (iv.length != 12) {
            throw new GeneralSecurityException("iv is wrong size");
        }
        // The limit 2147483619 equals Integer.MAX_VALUE minus 28, so the length plus 12 plus 16
        // still fits in an int.
        if (plaintext.length > 2147483619) {
            throw new GeneralSecurityException("plaintext too long");
        }
        int length = plaintext.length;
        // The IV is random per call, so it always travels in front of the ciphertext.
        boolean prependIv = true;
        // room for the optional IV prefix and the 16-byte tag
        byte[] output = new byte[(prependIv ? length + 12 : length) + 16];
        if (prependIv) {
            System.arraycopy(iv, 0, output, 0, 12);
        }
        AlgorithmParameterSpec spec = AesGcmCipher.paramsFor(iv);
        ThreadLocal localCipher = AesGcmCipher.localCipher;
        ((Cipher) localCipher.get()).init(1, gcm.key, spec);
        // A null AAD and an empty one are both skipped.
        if (aad != null && aad.length != 0) {
            ((Cipher) localCipher.get()).updateAAD(aad);
        }
        int offset = prependIv ? 12 : 0;
        // The ciphertext and tag are written right after the IV, so doFinal should report the
        // plaintext length plus 16.
        int written = ((Cipher) localCipher.get()).doFinal(plaintext, 0, plaintext.length, output, offset);
        if (written != plaintext.length + 16) {
            int tagLength = written - plaintext.length;
            throw new GeneralSecurityException(String.format("encryption failed; GCM tag must be %s bytes, but got only %s bytes",
                    Integer.valueOf(16), Integer.valueOf(tagLength)));
        }
        return output;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // copyOf pads an input shorter than 12 bytes with zeros, so the size check passes; the
        // length check below then rejects that input.
        byte[] iv = Arrays.copyOf(ciphertext, 12);
        AesGcmCipher gcm = this.gcm;
        if (iv.length != 12) {
            throw new GeneralSecurityException("iv is wrong size");
        }
        // The IV is always read from the front of the ciphertext.
        boolean prependIv = true;
        // 28 is the 12-byte IV plus the 16-byte tag, the smallest input that can hold both.
        int minLength = prependIv ? 28 : 16;
        if (ciphertext.length < minLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        if (prependIv && !ByteBuffer.wrap(iv).equals(ByteBuffer.wrap(ciphertext, 0, 12))) {
            throw new GeneralSecurityException("iv does not match prepended iv");
        }
        AlgorithmParameterSpec spec = AesGcmCipher.paramsFor(iv);
        ThreadLocal localCipher = AesGcmCipher.localCipher;
        ((Cipher) localCipher.get()).init(2, gcm.key, spec);
        if (aad != null && aad.length != 0) {
            ((Cipher) localCipher.get()).updateAAD(aad);
        }
        int offset = prependIv ? 12 : 0;
        int length = ciphertext.length;
        int inputLength = prependIv ? length - 12 : length;
        // doFinal checks the tag against the ciphertext and AAD and throws on a mismatch. For
        // example, a 33-byte input decrypts to 5 bytes.
        return ((Cipher) localCipher.get()).doFinal(ciphertext, offset, inputLength);
    }

    static {
        BORINGCRYPTO_REQUIRED = FipsUtil.AlgorithmCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    }

    public AesGcmCipher3(byte[] ikm) throws GeneralSecurityException {
        if (!AesGcmCipher3.BORINGCRYPTO_REQUIRED.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        this.gcm = new AesGcmCipher(ikm);
    }
}
