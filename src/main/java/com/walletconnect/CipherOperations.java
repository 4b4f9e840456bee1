/*
 * Cipher step in two forms: process writes its result into a caller-supplied buffer, and transform
 * returns its result as an array.
 */
package com.walletconnect;

import java.security.GeneralSecurityException;

public interface CipherOperations {
    void process(byte[] data, byte[] outputBuffer)throws GeneralSecurityException;

    byte[] transform(byte[] data) throws GeneralSecurityException;
}
