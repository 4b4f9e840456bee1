/*
 * Implements addition, doubling, combined double-and-add, y recovery and negation for points kept
 * as (x, lambda, z). Each operation first handles the cases where h() holds or x passes j(). It
 * then branches on whether each z passes i(), which skips the l() and q() steps involving that z.
 * Every result is a new point carrying this point's compression flag e.
 */
package com.walletconnect;

/**
 * Point on a binary-field curve, kept in lambda-projective coordinates (x, lambda, z).
 */
public final class BinaryCurvePoint2 extends x21.a {

    public BinaryCurvePoint2(i21 curve, xj6 x, xj6 y, boolean withCompression) {
        super(curve, x, y);
        // Rejects supplying exactly one of x and y; both null or both present are accepted.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.e = withCompression;
    }

    public BinaryCurvePoint2(i21 curve, xj6 x, xj6 y, xj6[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.e = withCompression;
    }

    // Adds another point to this one.
    @Override
    public final x21 a(x21 other) {
        if (h()) {
            return other;
        }
        if (other.h()) {
            return this;
        }
        i21 curve = this.a;
        xj6 x1 = this.b;
        xj6 x2 = other.b;
        // When this x passes j() and the other's does not, the operands are swapped, so the branch
        // at the x2.j() check handles this case.
        if (x1.j()) {
            if (x2.j()) {
                return curve.k();
            }
            return other.a(this);
        }
        xj6 z1 = this.d[0];
        xj6 z2 = other.g();
        boolean z1IsOne = z1.i();
        xj6 l2 = other.c;
        xj6 u2;
        xj6 s2;
        // The other point's x and lambda are combined with z1 only when z1 fails i(); this mirrors
        // how x1 and l1 are combined with z2 below.
        if (!z1IsOne) {
            u2 = x2.l(z1);
            s2 = l2.l(z1);
        } else {
            s2 = l2;
            u2 = x2;
        }
        boolean z2IsOne = z2.i();
        xj6 l1 = this.c;
        xj6 s1;
        if (!z2IsOne) {
            x1 = x1.l(z2);
            s1 = l1.l(z2);
        } else {
            s1 = l1;
        }
        xj6 sSum = s1.b(s2);
        xj6 uSum = x1.b(u2);
        // Equal combined x values lead either to doubling via t(), when sSum also passes j(), or
        // to curve.k().
        if (uSum.j()) {
            return sSum.j() ? t() : curve.k();
        }
        xj6 x3;
        xj6 l3;
        xj6 z3;
        if (x2.j()) {
            x21 normalized = k();
            xj6 normX = normalized.b;
            xj6 normY = normalized.f();
            xj6 slope = normY.b(l2).e(normX);
            x3 = slope.q().b(slope).b(normX).d();
            // When x3 passes j(), the result is built with curve.c.p() as its second coordinate
            // and no z array.
            if (x3.j()) {
                return new BinaryCurvePoint2(curve, x3, curve.c.p(), this.e);
            }
            l3 = slope.l(normX.b(x3)).b(x3).b(normY).e(x3).b(x3);
            z3 = curve.i(d21.b_3);
        } else {
            xj6 uSumSquared = uSum.q();
            xj6 au1 = sSum.l(x1);
            xj6 au2 = sSum.l(u2);
            x3 = au1.l(au2);
            if (x3.j()) {
                return new BinaryCurvePoint2(curve, x3, curve.c.p(), this.e);
            }
            z3 = sSum.l(uSumSquared);
            // z3 takes z2 before l3 is computed and z1 only afterwards, so l3 uses z3 without the
            // z1 factor.
            if (!z2IsOne) {
                z3 = z3.l(z2);
            }
            l3 = au2.b(uSumSquared).r(z3, l1.b(z1));
            if (!z1IsOne) {
                z3 = z3.l(z1);
            }
        }
        return new BinaryCurvePoint2(curve, x3, l3, new xj6[]{z3}, this.e);
    }

    // Doubles this point.
    @Override
    public final x21 t() {
        if (h()) {
            return this;
        }
        i21 curve = this.a;
        xj6 x1 = this.b;
        if (x1.j()) {
            return curve.k();
        }
        xj6 z1 = this.d[0];
        boolean z1IsOne = z1.i();
        xj6 l1 = this.c;
        // With z1 passing i(), l1 and z1 are used directly instead of through l() and q().
        xj6 l1z1 = z1IsOne ? l1 : l1.l(z1);
        xj6 z1Squared = z1IsOne ? z1 : z1.q();
        xj6 tValue = v21.b(l1, l1z1, z1Squared);
        if (tValue.j()) {
            return new BinaryCurvePoint2(curve, tValue, curve.c.p(), this.e);
        }
        xj6 x3 = tValue.q();
        xj6 z3 = z1IsOne ? tValue : tValue.l(z1Squared);
        xj6 l3 = (!z1IsOne ? x1.l(z1) : x1).r(tValue, l1z1).b(x3).b(z3);
        return new BinaryCurvePoint2(curve, x3, l3, new xj6[]{z3}, this.e);
    }

    // Computes twice this point plus the other one.
    @Override
    public final x21 u(x21 other) {
        if (h()) {
            return other;
        }
        if (other.h()) {
            return t();
        }
        i21 curve = this.a;
        xj6 x1 = this.b;
        if (x1.j()) {
            return other;
        }
        xj6 z2 = other.g();
        xj6 x2 = other.b;
        // The direct formula below is used only when the other x fails j() and its z passes i();
        // otherwise the result is t() followed by a().
        if (x2.j() || !z2.i()) {
            return t().a(other);
        }
        xj6 z1 = this.d[0];
        xj6 x1Squared = x1.q();
        xj6 l1 = this.c;
        xj6 l1Squared = l1.q();
        xj6 z1Squared = z1.q();
        xj6 l1z1 = l1.l(z1);
        xj6 tValue = z1Squared.b(l1Squared).b(l1z1);
        xj6 l2 = other.c;
        xj6 aValue = l2.l(z1Squared).b(l1Squared).m(tValue, x1Squared, z1Squared);
        xj6 x2z1Squared = x2.l(z1Squared);
        xj6 bValue = x2z1Squared.b(tValue).q();
        // When bValue passes j(), aValue decides between the other point doubled and curve.k().
        if (bValue.j()) {
            return aValue.j() ? other.t() : curve.k();
        }
        if (aValue.j()) {
            return new BinaryCurvePoint2(curve, aValue, curve.c.p(), this.e);
        }
        xj6 x3 = aValue.q().l(x2z1Squared);
        xj6 z3 = aValue.l(bValue).l(z1Squared);
        return new BinaryCurvePoint2(curve, x3, aValue.b(bValue).q().m(tValue, l2.d(), z3), new xj6[]{z3}, this.e);
    }

    @Override
    public final boolean c() {
        xj6 x = this.b;
        // Returns false whenever x passes j(); otherwise compares t() of lambda and x.
        return !x.j() && this.c.t() != x.t();
    }

    // Recovers the y coordinate from x and lambda.
    @Override
    public final xj6 f() {
        if (h() || this.b.j()) {
            return this.c;
        }
        xj6 y = this.c.b(this.b).l(this.b);
        xj6 z = this.d[0];
        // e(z) is applied only when z fails i(), so a point with z passing i() returns the
        // lambda-and-x combination unchanged.
        return !z.i() ? y.e(z) : y;
    }

    // Negates this point.
    @Override
    public final x21 j() {
        if (h()) {
            return this;
        }
        xj6 x = this.b;
        if (x.j()) {
            return this;
        }
        xj6 z = this.d[0];
        // Negation keeps x and z and replaces lambda with lambda combined with z through b().
        return new BinaryCurvePoint2(this.a, x, this.c.b(z), new xj6[]{z}, this.e);
    }
}
