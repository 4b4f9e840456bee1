/*
 * Point on a binary-field curve held as x in b, a lambda value in c and one z value in d[0].
 * Addition, a single-operand operation y(), a combined z() and negation are computed directly on
 * these coordinates. Each operation first short-circuits on l() and on b.i(), then returns a new
 * point instead of changing this one. z(point) falls back to y().a(point) whenever its own
 * single-pass formula does not apply.
 */
package com.walletconnect;

public final class BinaryCurvePoint extends ECPoint.AbstractF2m {
    public BinaryCurvePoint(final ECCurve curve, final ECFieldElement x, final ECFieldElement y) {
        super(curve, x, y);
    }

    public BinaryCurvePoint(final ECCurve curve, final ECFieldElement x, final ECFieldElement y, final ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final boolean f() {
        // f() is false when b.i() holds. Otherwise it reports whether s() differs between c and b.
        final ECFieldElement x = this.b;
        if (x.i()) {
            return false;
        }
        return this.c.s() != x.s();
    }

    // The stored c coordinate is a lambda value; this derives the y coordinate from it.
    @Override
    public final ECFieldElement i() {
        if (this.l() || this.b.i()) {
            return this.c;
        }
        // y is derived from c and b through a() and then j(). The final d() step by z is skipped
        // when h() holds for z.
        final ECFieldElement y = this.c.a(this.b).j(this.b);
        final ECFieldElement z = this.d[0];
        return z.h() ? y : y.d(z);
    }

    @Override
    public final ECPoint a(final ECPoint point) {
        // When l() holds for either operand, the other operand is returned unchanged.
        if (this.l()) {
            return point;
        }
        if (point.l()) {
            return this;
        }
        ECFieldElement x1 = this.b;
        final ECCurve curve = this.a;
        final ECFieldElement x2 = point.b;
        // If this x satisfies i(), the result is curve.l() when the other x does too. Otherwise
        // the operands are swapped so that the x2.i() branch below handles this point.
        if (x1.i()) {
            if (x2.i()) {
                return curve.l();
            }
            return point.a(this);
        }
        final ECFieldElement z1 = this.d[0];
        final ECFieldElement z2 = point.j(0);
        final boolean z1IsOne = z1.h();
        final ECFieldElement l2 = point.c;
        ECFieldElement u2 = x2;
        ECFieldElement s2 = l2;
        // Each operand's x and lambda are scaled by the other operand's z through j(), skipping
        // the step when h() holds for that z, so both pairs can be compared on a common footing.
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = l2.j(z1);
        }
        final boolean z2IsOne = z2.h();
        final ECFieldElement l1 = this.c;
        ECFieldElement s1 = l1;
        if (!z2IsOne) {
            x1 = x1.j(z2);
            s1 = l1.j(z2);
        }
        final ECFieldElement sumL = s1.a(s2);
        final ECFieldElement sumX = x1.a(u2);
        // When the scaled x values match, the result is y() of this point if the lambdas also
        // match, and curve.l() otherwise.
        if (sumX.i()) {
            return (sumL.i() ? this.y() : curve.l());
        }
        final ECFieldElement x3;
        final ECFieldElement l3;
        final ECFieldElement z3;
        // When the other x satisfies i(), this point is first normalised by p(). The result is
        // then built from its x and derived y, with z made from BigIntConstants.ONE.
        if (x2.i()) {
            final ECPoint normalized = this.p();
            final ECFieldElement normalizedX = normalized.b;
            final ECFieldElement normalizedY = normalized.i();
            final ECFieldElement slope = normalizedY.a(l2).d(normalizedX);
            x3 = ValueMath.chain(slope, slope, normalizedX).a(curve.b);
            // An x3 that satisfies i() yields the two-coordinate form, whose second value comes
            // from curve.c.n().
            if (x3.i()) {
                return new BinaryCurvePoint(curve, x3, curve.c.n());
            }
            l3 = slope.j(normalizedX.a(x3)).a(x3).a(normalizedY).d(x3).a(x3);
            z3 = curve.j(BigIntConstants.ONE);
        } else {
            final ECFieldElement sumXSquared = sumX.o();
            final ECFieldElement sumLx1 = sumL.j(x1);
            final ECFieldElement sumLu2 = sumL.j(u2);
            x3 = sumLx1.j(sumLu2);
            // Same early exit as in the branch above.
            if (x3.i()) {
                return new BinaryCurvePoint(curve, x3, curve.c.n());
            }
            ECFieldElement z = sumL.j(sumXSquared);
            if (!z2IsOne) {
                z = z.j(z2);
            }
            // z is folded by z2 before l3 is computed and by z1 only afterwards, so l3 uses z
            // without the z1 factor.
            l3 = sumLu2.a(sumXSquared).p(z, l1.a(z1));
            if (!z1IsOne) {
                z = z.j(z1);
            }
            z3 = z;
        }
        return new BinaryCurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint y() {
        if (this.l()) {
            return this;
        }
        final ECFieldElement x1 = this.b;
        final ECCurve curve = this.a;
        if (x1.i()) {
            return curve.l();
        }
        final ECFieldElement z1 = this.d[0];
        final boolean z1IsOne = z1.h();
        final ECFieldElement l1 = this.c;
        final ECFieldElement l1z1 = z1IsOne ? l1 : l1.j(z1);
        final ECFieldElement z1Squared = z1IsOne ? z1 : z1.o();
        final ECFieldElement curveA = curve.b;
        // t combines l1 and l1z1 with the curve's b value. That b value is scaled by z1 squared
        // unless h() holds for z1.
        final ECFieldElement t = ValueMath.chain(l1, l1z1, !z1IsOne ? curveA.j(z1Squared) : curveA);
        if (t.i()) {
            return new BinaryCurvePoint(curve, t, curve.c.n());
        }
        final ECFieldElement x3 = t.o();
        final ECFieldElement z3 = z1IsOne ? t : t.j(z1Squared);
        // The new lambda reuses t and l1z1 through p(), then adds the new x and z.
        final ECFieldElement l3 = (!z1IsOne ? x1.j(z1) : x1).p(t, l1z1).a(x3).a(z3);
        return new BinaryCurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public final ECPoint c() {
        // b() is called before e() supplies the y value. The returned point carries no curve
        // reference.
        this.b();
        final ECFieldElement affineY = this.e();
        return new BinaryCurvePoint(null, this.b, affineY);
    }

    @Override
    public final ECPoint z(final ECPoint point) {
        // Shortcuts: if this satisfies l(), point is returned; if point satisfies l(), y() of this
        // is returned; if this x satisfies i(), point is returned.
        if (this.l()) {
            return point;
        }
        if (point.l()) {
            return this.y();
        }
        final ECFieldElement x1 = this.b;
        if (x1.i()) {
            return point;
        }
        final ECFieldElement z2 = point.j(0);
        final ECFieldElement x2 = point.b;
        // The single-pass formula needs the other z to satisfy h() and the other x not to satisfy
        // i(). Otherwise the result is y() followed by a(point).
        if (x2.i() || !z2.h()) {
            return this.y().a(point);
        }
        final ECFieldElement z1 = this.d[0];
        final ECFieldElement x1Squared = x1.o();
        final ECFieldElement l1 = this.c;
        final ECFieldElement l1Squared = l1.o();
        final ECFieldElement z1Squared = z1.o();
        final ECFieldElement l1z1 = l1.j(z1);
        final ECCurve curve = this.a;
        final ECFieldElement t = curve.b.j(z1Squared).a(l1Squared).a(l1z1);
        final ECFieldElement l2PlusOne = point.c.b();
        final ECFieldElement sumL = curve.b.a(l2PlusOne).j(z1Squared).a(l1Squared).l(t, x1Squared, z1Squared);
        final ECFieldElement x2z1Squared = x2.j(z1Squared);
        final ECFieldElement sumX = x2z1Squared.a(t).o();
        // When sumX matches, the result is y() of the other point or curve.l(), as in a().
        if (sumX.i()) {
            return (sumL.i() ? point.y() : curve.l());
        }
        if (sumL.i()) {
            return new BinaryCurvePoint(curve, sumL, curve.c.n());
        }
        final ECFieldElement x3 = sumL.o().j(x2z1Squared);
        final ECFieldElement z3 = sumL.j(sumX).j(z1Squared);
        return new BinaryCurvePoint(curve, x3, sumL.a(sumX).o().l(t, l2PlusOne, z3), new ECFieldElement[] { z3 });
    }

    @Override
    public final ECPoint o() {
        if (this.l()) {
            return this;
        }
        final ECFieldElement x = this.b;
        if (x.i()) {
            return this;
        }
        final ECFieldElement z = this.d[0];
        // Only the lambda changes, with c combined with z through a(). x and z are kept.
        return new BinaryCurvePoint(this.a, x, this.c.a(z), new ECFieldElement[] { z });
    }
}
