/*
 * Represents points on a binary elliptic curve in projective form, where z scales the stored
 * coordinates and the stored y is not the affine y: getYCoord recovers it as (y + x)·x, divided by
 * z when z is not one. A point whose x is zero is handled specially throughout: negate returns it
 * unchanged, twice sends it to infinity, and any result whose x comes out zero is built as the
 * affine point (0, sqrt(b)) with no z array. add, twice and twicePlus take shortcuts when z is
 * one. twicePlus falls back to twice().add(other) when the other point is not normalized.
 */
package com.walletconnect;

public final class BinaryPoint extends ECPoint2.AbstractF2m {
    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Returns false when x is zero; otherwise returns true exactly when the lowest bits of the
     * stored y and of x differ.
     */
    @Override
    public final boolean getCompressionYTilde() {
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            return false;
        }
        return this.y.testBitZero() != x1.testBitZero();
    }

    @Override
    public final ECFieldElement getYCoord() {
        // Infinity and the x-zero point keep their y unchanged, so only other points go through
        // the (y + x)·x conversion.
        if (isInfinity() || this.x.isZero()) {
            return this.y;
        }
        ECFieldElement yCoord = this.y.add(this.x).multiply(this.x);
        ECFieldElement z1 = this.zs[0];
        return !z1.isOne() ? yCoord.divide(z1) : yCoord;
    }

    @Override
    public final ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            return this;
        }
        ECFieldElement z1 = this.zs[0];
        // Negation keeps x and z and adds z to the stored y. Because addition in a binary field is
        // its own inverse, negating twice gives back the original coordinates.
        return new BinaryPoint(this.curve, x1, this.y.add(z1), new ECFieldElement[]{z1});
    }

    @Override
    public final ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        // Doubling a point with x zero gives infinity, which is consistent with negate treating
        // that point as its own negative.
        if (x1.isZero()) {
            return this.curve.getInfinity();
        }
        ECFieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        ECFieldElement l1 = this.y;
        // When z is one, the multiplication and the squaring are skipped and l1 and z1 are reused
        // directly.
        ECFieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z1);
        ECFieldElement z1Sq = z1IsOne ? z1 : z1.square();
        ECFieldElement t = BinaryPointMath.computeDoublingTerm(l1, l1z1, z1Sq);
        // The doubled x is t squared, so a zero t means the result has x zero and the special (0,
        // sqrt(b)) point is returned instead of a projective result.
        if (t.isZero()) {
            return new BinaryPoint(this.curve, t, this.curve.m_b.sqrt());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3 = z1IsOne ? t : t.multiply(z1Sq);
        ECFieldElement l3 = (z1IsOne ? x1 : x1.multiply(z1)).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new BinaryPoint(this.curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint2 twicePlus(ECPoint2 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            return other;
        }
        ECFieldElement z2 = other.getZCoord(0);
        ECFieldElement x2 = other.x;
        // The combined formula below needs the other point normalized (z = 1) with a nonzero x;
        // any other case falls back to doubling and then adding.
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(other);
        }
        ECFieldElement z1 = this.zs[0];
        ECFieldElement x1Sq = x1.square();
        ECFieldElement l1Sq = this.y.square();
        ECFieldElement z1Sq = z1.square();
        ECFieldElement l1z1 = this.y.multiply(z1);
        ECFieldElement t = z1Sq.add(l1Sq).add(l1z1);
        ECFieldElement l2 = other.y;
        ECFieldElement a = l2.multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
        ECFieldElement x2z1Sq = x2.multiply(z1Sq);
        ECFieldElement b = x2z1Sq.add(t).square();
        // A zero b means 2P and Q share an x coordinate. If a is also zero they are equal, giving
        // 2Q; otherwise they are negatives and sum to infinity.
        if (b.isZero()) {
            if (a.isZero()) {
                return other.twice();
            }
            return this.curve.getInfinity();
        } else if (a.isZero()) {
            return new BinaryPoint(this.curve, a, this.curve.m_b.sqrt());
        } else {
            ECFieldElement x3 = a.square().multiply(x2z1Sq);
            ECFieldElement z3 = a.multiply(b).multiply(z1Sq);
            return new BinaryPoint(this.curve, x3, a.add(b).square().multiplyPlusProduct(t, l2.addOne(), z3), new ECFieldElement[]{z3});
        }
    }

    @Override
    public final ECPoint2 detach() {
        // The point must already be normalized; the detached copy has no curve and stores the
        // affine y in its y slot.
        checkNormalized();
        ECFieldElement affineY = getAffineYCoord();
        return new BinaryPoint(null, this.x, affineY);
    }

    @Override
    public final ECPoint2 add(ECPoint2 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        ECCurve curve = this.curve;
        ECFieldElement x2 = other.x;
        // A receiver with x zero is swapped with the other operand so that the x2-zero branch
        // below handles it. Two x-zero points sum to infinity.
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement z1 = this.zs[0];
        ECFieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        ECFieldElement l2 = other.y;
        ECFieldElement u2;
        ECFieldElement s2;
        // Cross-multiplying by the other point's z puts both points over a common denominator: u2
        // and s2 carry z1, while x1 and s1 carry z2, so a and b compare like quantities.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            s2 = l2;
            u2 = x2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement l1 = this.y;
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        ECFieldElement a = s1.add(s2);
        ECFieldElement b = x1.add(u2);
        // Equal scaled x means the points are either equal or negatives of each other. If the
        // stored y also matches (a is zero), the point is doubled; otherwise the sum is infinity.
        if (b.isZero()) {
            if (a.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        // When the other point has x zero, the projective formula does not apply. This point is
        // normalized instead, and the sum is computed in affine terms with z3 = 1.
        if (x2.isZero()) {
            ECPoint2 normalized = normalize();
            ECFieldElement normalizedX = normalized.x;
            ECFieldElement normalizedY = normalized.getYCoord();
            ECFieldElement lambda = normalizedY.add(l2).divide(normalizedX);
            x3 = lambda.square().add(lambda).add(normalizedX).addOne();
            if (x3.isZero()) {
                return new BinaryPoint(curve, x3, curve.m_b.sqrt());
            }
            l3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(BigIntConstants.ONE);
        } else {
            ECFieldElement bSquared = b.square();
            ECFieldElement au1 = a.multiply(x1);
            ECFieldElement au2 = a.multiply(u2);
            x3 = au1.multiply(au2);
            // A zero x3 means the sum has x zero, so it is returned as the special (0, sqrt(b))
            // point.
            if (x3.isZero()) {
                return new BinaryPoint(curve, x3, curve.m_b.sqrt());
            }
            z3 = a.multiply(bSquared);
            // z2 is folded into z3 before l3 uses it, while z1 is folded in only afterwards.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            l3 = au2.add(bSquared).squarePlusProduct(z3, l1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new BinaryPoint(curve, x3, l3, new ECFieldElement[]{z3});
    }
}
