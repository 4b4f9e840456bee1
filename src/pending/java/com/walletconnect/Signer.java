/*
 * Declares a signer that exposes parameters, resets, and signs BigInteger messages.
 */
package com.walletconnect;

import java.math.BigInteger;

public interface Signer {
    CacheDirProvider getParameters();

    void reset();

    BigInteger[] generateSignature(BigInteger message);
}
