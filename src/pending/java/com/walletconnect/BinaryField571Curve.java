/*
 * Describes an elliptic curve over a binary field of degree 571, the value j reports, and builds
 * its elements and points. The constructor fills the inherited fields b through f. Its points are
 * made by d and e, while k hands out one shared point whose coordinates are null. b supplies a
 * KoblitzPointMultiplier for scalar multiplication, and a returns a fresh curve of the same kind.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class BinaryField571Curve extends ECCurve.a {
    /**
     * This single point is created once per curve and returned by every k call.
     */
    public final BinaryField571Point infinity = new BinaryField571Point(this, null, null, false);

    public BinaryField571Curve() {
        super(571, 2, 5, 10);
        this.b = new BinaryField571Element(BigInteger.valueOf(0L));
        this.c = new BinaryField571Element(BigInteger.valueOf(1L));
        this.d = new BigInteger(1,
                HexUtils.decode("020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001"));
        this.e = BigInteger.valueOf(4L);
        this.f = 6;
    }

    @Override
    public final ECCurve a() {
        return new BinaryField571Curve();
    }

    @Override
    public final PointMultiplier b() {
        return new KoblitzPointMultiplier();
    }

    @Override
    public final boolean o(int i) {
        // Returns true only for 6, the same value the constructor stores in f.
        return i == 6;
    }

    @Override
    public final boolean p() {
        return true;
    }

    @Override
    public final FieldElement i(BigInteger bigInteger) {
        return new BinaryField571Element(bigInteger);
    }

    @Override
    public final int j() {
        return 571;
    }

    @Override
    public final ECPoint2 k() {
        return infinity;
    }

    @Override
    public final ECPoint2 d(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        // The boolean is passed through unchanged to the point constructor, and e does the same
        // while also passing an extra element array.
        return new BinaryField571Point(this, fieldElement, fieldElement2, z);
    }

    @Override
    public final ECPoint2 e(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        return new BinaryField571Point(this, fieldElement, fieldElement2, fieldElementArr, z);
    }
}
