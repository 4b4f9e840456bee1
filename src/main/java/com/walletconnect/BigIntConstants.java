/*
 * Shared BigInteger values for the small integers 0, 1, 2, 3, 4 and 8, each built once and exposed
 * as implicitly static final interface fields.
 */
package com.walletconnect;

import java.math.BigInteger;

public interface BigIntConstants {
    BigInteger ZERO = BigInteger.valueOf(0);
    BigInteger ONE = BigInteger.valueOf(1);
    BigInteger TWO = BigInteger.valueOf(2);
    BigInteger THREE = BigInteger.valueOf(3);
    BigInteger FOUR = BigInteger.valueOf(4);
    BigInteger EIGHT = BigInteger.valueOf(8);
}
