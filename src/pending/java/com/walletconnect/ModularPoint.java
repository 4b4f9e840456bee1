/*
 * Holds two vectors of exactly two BigIntegers each, plus two further BigIntegers g1 and g2 and a
 * bit count. The constructor validates both vectors before unpacking them into four scalar fields,
 * so a constructed instance never holds a null vector component.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class ModularPoint {
    public final BigInteger g1;
    public final BigInteger g2;
    public final int bits;
    public final BigInteger v1First;
    public final BigInteger v1Second;
    public final BigInteger v2First;
    public final BigInteger v2Second;

    public ModularPoint(final BigInteger[] v1, final BigInteger[] v2, final BigInteger g1, final BigInteger g2, final int bits) {
        // Both vectors are checked before any field is assigned, so an invalid v2 fails even when
        // v1 is valid.
        requireExactlyTwo(v1, "v1");
        requireExactlyTwo(v2, "v2");
        this.v1First = v1[0];
        this.v1Second = v1[1];
        this.v2First = v2[0];
        this.v2Second = v2[1];
        this.g1 = g1;
        this.g2 = g2;
        this.bits = bits;
    }

    public static void requireExactlyTwo(final BigInteger[] values, final String s) {
        // Both the length and the two elements are checked; a length of 3, or a null second
        // element, fails with "'v1' must consist of exactly 2 (non-null) values" when s is "v1".
        if (values.length == 2 && values[0] != null && values[1] != null) {
            return;
        }
        throw new IllegalArgumentException(StringUtils.concat("'", s, "' must consist of exactly 2 (non-null) values"));
    }
}
