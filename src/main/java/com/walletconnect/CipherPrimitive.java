/*
 * Declares a pair of byte-array operations, encrypt and decrypt, each of which may throw
 * GeneralSecurityException.
 */
package com.walletconnect;

import java.security.GeneralSecurityException;

public interface CipherPrimitive {

    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException;
}
