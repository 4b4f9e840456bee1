/*
 * Exposes a field's modulus as a BigInteger and its integer degree.
 */
package com.walletconnect;

import java.math.BigInteger;

public interface FieldInfo
{
    BigInteger getModulus();

    int getDegree();
}
