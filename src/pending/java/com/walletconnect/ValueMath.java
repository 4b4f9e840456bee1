/*
 * sumAndMod passes i+i2+i3 and i4 to IntMath.combine and adds i5; chain computes a squared plus b
 * plus c.
 */
package com.walletconnect;

public final class ValueMath {
    public static int sumAndMod(int i, int i2, int i3, int i4, int i5) {
        return IntMath.combine(i + i2 + i3, i4) + i5;
    }

    public static FieldElement chain(FieldElement a, FieldElement b, FieldElement c) {
        return a.square().add(b).add(c);
    }
}
