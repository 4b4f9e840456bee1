/*
 * AEAD cipher built on AeadCore. Encryption draws a fresh nonce, writes it at the start of an
 * output buffer, and lets AeadCore fill the rest. Decryption splits the nonce back off and passes
 * the remaining bytes to AeadCore together with the associated data.
 */
package com.walletconnect;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmCipher2 implements AeadCipher {

    public final AeadCore cipher;

    public AesGcmCipher2(final byte[] keyBytes)
            throws GeneralSecurityException {
        cipher = new AeadCore(keyBytes);
    }

    // Output layout: 12-byte nonce, then the ciphertext with a 16-byte tag.
    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException {
        // For a 10-byte plaintext the buffer is 10 + 12 + 16 = 38 bytes.
        ByteBuffer ct = ByteBuffer.allocate(plaintext.length + 12 + 16);
        // A fresh random nonce is drawn on every call, so equal plaintexts give different outputs.
        byte[] iv = RandomBytes.generate(12);
        // Writing the nonce moves the buffer position to 12, where the ciphertext starts.
        ct.put(iv);
        cipher.encrypt(ct, iv, plaintext, associatedData);
        return ct.array();
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException {
        // Input shorter than nonce plus tag (28 bytes) is rejected before any decryption is tried.
        if (ciphertext.length < 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = Arrays.copyOf(ciphertext, 12);
        // The wrapped buffer shares the input array and starts at offset 12, just past the nonce.
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12);
        return cipher.decrypt(buffer, iv, associatedData);
    }
}
