/*
 * Declares a single mapping from one BigInteger to another BigInteger.
 */
package com.walletconnect;

import java.math.BigInteger;

public interface Transformer
{
    BigInteger transform(BigInteger x);
}
