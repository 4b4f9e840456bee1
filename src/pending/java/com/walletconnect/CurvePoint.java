/*
 * Adds, doubles, triples and negates points on a prime curve whose coordinates are Field224Element
 * values of seven 32-bit words, with a third coordinate in zs[0]. add and twice run the field
 * arithmetic through TokenDisplayUtils and FieldArithmetic into preallocated word buffers. Several
 * buffers are reused for new roles partway through, so the order of the steps matters. threeTimes
 * and twicePlus are built from twice and add.
 */
package com.walletconnect;

public final class CurvePoint extends ECPoint2.PrimePoint {
    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPoint2 add(ECPoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only reference equality is caught here; an equal point held in another object is found
        // later through the zero tests on r and t1.
        if (this == b) {
            return twice();
        }
        Field224Element x1 = (Field224Element) this.x;
        Field224Element y1 = (Field224Element) y;
        Field224Element x2 = (Field224Element) b.x;
        Field224Element y2 = (Field224Element) b.getYCoord();
        Field224Element z1 = (Field224Element) zs[0];
        Field224Element z2 = (Field224Element) b.getZCoord(0);
        // tt1 has 14 words because it holds double-width products before they are reduced back to
        // seven.
        int[] tt1 = new int[14];
        int[] t1 = new int[7];
        int[] t2 = new int[7];
        int[] t3 = new int[7];
        boolean z1IsOne = z1.isOne();
        int[] z1Words = z1.words;
        int[] u2;
        int[] s2;
        // When z1 is one, the words of b are used directly and the square and three multiplies are
        // skipped; u2 and s2 then point at b's arrays and are only read.
        if (z1IsOne) {
            u2 = x2.words;
            s2 = y2.words;
        } else {
            TokenDisplayUtils.square(z1Words, t2);
            TokenDisplayUtils.multiply(t2, x2.words, t1);
            TokenDisplayUtils.multiply(t2, z1Words, t2);
            TokenDisplayUtils.multiply(t2, y2.words, t2);
            u2 = t1;
            s2 = t2;
        }
        boolean z2IsOne = z2.isOne();
        int[] z2Words = z2.words;
        int[] u1;
        int[] s1;
        // When z2 is not one, u1 lives in tt1 and s1 lives in t3. Both are read before those
        // buffers are reused at multiplyExt and at the square into t3.
        if (z2IsOne) {
            u1 = x1.words;
            s1 = y1.words;
        } else {
            TokenDisplayUtils.square(z2Words, t3);
            TokenDisplayUtils.multiply(t3, x1.words, tt1);
            TokenDisplayUtils.multiply(t3, z2Words, t3);
            TokenDisplayUtils.multiply(t3, y1.words, t3);
            u1 = tt1;
            s1 = t3;
        }
        int[] r = new int[7];
        // This must run before the next line, because t1 may still hold u2 and is overwritten
        // there.
        TokenDisplayUtils.add(u1, u2, r);
        TokenDisplayUtils.add(s1, s2, t1);
        ECCurve curve = this.curve;
        // When both r and t1 are zero, the result is twice(); when only r is zero, it is the
        // curve's infinity.
        if (FieldArithmetic.isZero(r)) {
            if (FieldArithmetic.isZero(t1)) {
                return twice();
            }
            return curve.getInfinity();
        }
        TokenDisplayUtils.square(r, t2);
        int[] h = new int[7];
        TokenDisplayUtils.multiply(t2, r, h);
        TokenDisplayUtils.multiply(t2, u1, t2);
        int nonZero = 0;
        for (int i = 0; i < 7; i++) {
            nonZero |= h[i];
        }
        // negate h modulo the field prime, mapping zero to zero
        int[] prime = TokenDisplayUtils.constantsLow;
        // When h is all zeros, nonZero is 0 and the mask is -1, so h becomes prime minus prime,
        // which is 0. When h is not zero, the shift and the OR keep the value positive even if the
        // top bit is set, so the mask is 0 and h becomes prime minus h.
        if ((nonZero >>> 1 | nonZero & 1) - 1 >> 31 != 0) {
            FieldArithmetic.subtract(prime, prime, h);
        } else {
            FieldArithmetic.subtract(prime, h, h);
        }
        FieldArithmetic.multiplyExt(s1, h, tt1);
        TokenDisplayUtils.addScalar(FieldArithmetic.addBothTo(t2, t2, h), h);
        Field224Element x3 = new Field224Element(t3);
        TokenDisplayUtils.square(t1, t3);
        TokenDisplayUtils.add(t3, h, t3);
        Field224Element y3 = new Field224Element(h);
        TokenDisplayUtils.add(t2, t3, h);
        // Adds h times t1 into tt1. When that carries out, or the top word is all ones and tt1 is
        // at least constantsMid, constantsHigh is added from word 9, and a further carry
        // increments word 14.
        if ((FieldArithmetic.multiplyAddTo(h, t1, tt1) != 0 || tt1[13] == -1 && FieldArithmetic.greaterOrEqualExt(tt1, TokenDisplayUtils.constantsMid, 14))
                && FieldArithmetic.addTo(TokenDisplayUtils.constantsHigh, tt1, 9) != 0) {
            FieldArithmetic.incrementAt(14, 9, tt1);
        }
        // Folds the 14-word tt1 into the seven words of h.
        TokenDisplayUtils.reduce(tt1, h);
        // z3 starts from r and is then multiplied by z1 and z2 only where they are not one.
        Field224Element z3 = new Field224Element(r);
        if (!z1IsOne) {
            TokenDisplayUtils.multiply(r, z1Words, r);
        }
        if (!z2IsOne) {
            TokenDisplayUtils.multiply(r, z2Words, r);
        }
        ECFieldElement[] rsv = {z3};
        return new CurvePoint(curve, x3, y3, rsv);
    }

    @Override
    public final ECPoint2 detach() {
        checkNormalized();
        ECFieldElement affineY = getAffineY();
        return new CurvePoint(null, x, affineY);
    }

    @Override
    public final ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        Field224Element y1 = (Field224Element) y;
        boolean y1IsZero = y1.isZero();
        ECCurve curve = this.curve;
        // A point with y equal to zero doubles to infinity.
        if (y1IsZero) {
            return curve.getInfinity();
        }
        Field224Element x1 = (Field224Element) this.x;
        Field224Element z1 = (Field224Element) zs[0];
        int[] y1Square = new int[7];
        int[] y1Words = y1.words;
        TokenDisplayUtils.square(y1Words, y1Square);
        int[] t1 = new int[7];
        TokenDisplayUtils.square(y1Square, t1);
        int[] s = new int[7];
        TokenDisplayUtils.square(x1.words, s);
        TokenDisplayUtils.addScalar(FieldArithmetic.addBothTo(s, s, s), s);
        TokenDisplayUtils.multiply(y1Square, x1.words, y1Square);
        TokenDisplayUtils.addScalar(FieldArithmetic.shiftLeftInPlace(7, y1Square), y1Square);
        int[] shifted = new int[7];
        TokenDisplayUtils.addScalar(FieldArithmetic.shiftLeftTo(7, t1, shifted), shifted);
        Field224Element x3 = new Field224Element(t1);
        TokenDisplayUtils.square(s, t1);
        TokenDisplayUtils.add(t1, y1Square, t1);
        TokenDisplayUtils.add(t1, y1Square, t1);
        Field224Element y3 = new Field224Element(y1Square);
        TokenDisplayUtils.add(y1Square, t1, y1Square);
        TokenDisplayUtils.multiply(y1Square, s, y1Square);
        TokenDisplayUtils.add(y1Square, shifted, y1Square);
        Field224Element z3 = new Field224Element(s);
        // s receives y1's words shifted left by one. When that carries out, or the top word is all
        // ones and s is at least constantsLow, addWord adjusts s with the word 6803.
        if (FieldArithmetic.shiftLeftOneTo(7, 0, y1Words, s) != 0 || s[6] == -1 && FieldArithmetic.greaterOrEqual(s, TokenDisplayUtils.constantsLow)) {
            FieldArithmetic.addWord(7, 6803, s);
        }
        // The multiply by z1 is skipped when z1 is one.
        if (!z1.isOne()) {
            TokenDisplayUtils.multiply(s, z1.words, s);
        }
        return new CurvePoint(curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // Only y is negated; x and the same zs array are reused.
        ECFieldElement zValue = y.negate();
        ECFieldElement[] zs = this.zs;
        return new CurvePoint(curve, x, zValue, zs);
    }

    @Override
    public final ECPoint2 threeTimes() {
        // When y is zero, twice() is infinity, so three times the point is the point itself.
        if (!isInfinity() && !y.isZero()) {
            return twice().add(this);
        }
        return this;
    }

    @Override
    public final ECPoint2 twicePlus(ECPoint2 b) {
        if (this == b) {
            return threeTimes();
        }
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        if (y.isZero()) {
            return b;
        }
        return twice().add(b);
    }
}
