/*
 * Points on a binary elliptic curve in lambda-projective form: x holds X, y holds L (the lambda
 * value), and zs[0] holds Z. add, twice and twicePlus avoid inversions except on the path where
 * the other point has X == 0. Each of them handles the point at infinity and points with X == 0
 * before the general formulas. getAffineYCoord turns L back into the affine y, and detach copies a
 * normalized point without its curve.
 */
package com.walletconnect;

public final class BinaryPointLite extends ECPoint2.Base
{
  public BinaryPointLite(ECCurve curve, ECFieldElement x, ECFieldElement y)
  {
    super(curve, x, y);
  }

  public BinaryPointLite(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
  {
    super(curve, x, y, zs);
  }

  @Override
  public final boolean isCompressedYBitSet()
  {
    // The compressed-y bit is the low bit of L compared with the low bit of X. It is false
    // whenever X is zero.
    ECFieldElement X = this.x;
    if (X.isZero())
    {
      return false;
    }
    return this.y.testBitZero() != X.testBitZero();
  }

  @Override
  public final ECPoint2 add(ECPoint2 b)
  {
    if (this.isInfinity())
    {
      return b;
    }
    if (b.isInfinity())
    {
      return this;
    }

    ECFieldElement X1 = this.x;
    ECCurve curve = this.curve;
    ECFieldElement X2 = b.x;

    // Swapping the operands sends this case to the branch below that handles a second point with X
    // == 0.
    if (X1.isZero())
    {
      if (X2.isZero())
      {
        return curve.getInfinity();
      }

      return b.add(this);
    }

    ECFieldElement Z1 = this.zs[0];
    ECFieldElement Z2 = b.getZCoord(0);
    boolean Z1IsOne = Z1.isOne();
    ECFieldElement L2 = b.y;

    // Each point's X and L are scaled by the other point's Z, so U1 with U2 and S1 with S2 can be
    // compared without division. A Z of one skips the multiply.
    ECFieldElement U2, S2;
    if (!Z1IsOne)
    {
      U2 = X2.multiply(Z1);
      S2 = L2.multiply(Z1);
    }
    else
    {
      S2 = L2;
      U2 = X2;
    }

    boolean Z2IsOne = Z2.isOne();
    ECFieldElement L1 = this.y;
    ECFieldElement U1 = X1, S1;
    if (!Z2IsOne)
    {
      U1 = X1.multiply(Z2);
      S1 = L1.multiply(Z2);
    }
    else
    {
      S1 = L1;
    }

    ECFieldElement A = S1.add(S2);
    ECFieldElement B = U1.add(U2);

    // B zero means equal X. If A is also zero the points are the same and get doubled; otherwise
    // they are negatives of each other and sum to infinity.
    if (B.isZero())
    {
      if (A.isZero())
      {
        return this.twice();
      }

      return curve.getInfinity();
    }

    ECFieldElement X3, L3, Z3;
    if (X2.isZero())
    {
      // The other point has X == 0: work from this point's normalized coordinates
      ECPoint2 p = this.normalize();

      // Normalizing makes this point's Z equal to one, so the affine formula with a single
      // division applies and Z3 is set to one.
      ECFieldElement X = p.x;
      ECFieldElement Y = p.getAffineYCoord();

      ECFieldElement L = Y.add(L2).divide(X);

      X3 = FieldOps.squarePlusSum(L, L, X);
      if (X3.isZero())
      {
        // A sum whose X is zero is built with curve.b as its stored y.
        return new BinaryPointLite(curve, X3, curve.b);
      }

      L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
      Z3 = curve.fromBigInteger(BigIntConstants.ONE);
    }
    else
    {
      // General case: X3 = (A*U1)(A*U2), and Z3 = A*B^2, scaled by whichever input Z is not one.
      B = B.square();

      ECFieldElement AU1 = A.multiply(U1);
      ECFieldElement AU2 = A.multiply(U2);
      X3 = AU1.multiply(AU2);
      if (X3.isZero())
      {
        return new BinaryPointLite(curve, X3, curve.b);
      }

      Z3 = A.multiply(B);
      if (!Z2IsOne)
      {
        Z3 = Z3.multiply(Z2);
      }

      // L3 uses Z3 before Z3 is scaled by Z1. Moving that multiply above this line would change
      // L3.
      L3 = AU2.add(B).squarePlusProduct(Z3, L1.add(Z1));

      if (!Z1IsOne)
      {
        Z3 = Z3.multiply(Z1);
      }
    }

    ECFieldElement[] zs = new ECFieldElement[]{ Z3 };

    return new BinaryPointLite(curve, X3, L3, zs);
  }

  @Override
  public final ECPoint2 negate()
  {
    if (this.isInfinity())
    {
      return this;
    }

    ECFieldElement X = this.x;
    if (X.isZero())
    {
      return this;
    }

    ECFieldElement Z = this.zs[0];
    // The negative of a point has lambda + 1, which in projective form is L + Z. X and Z stay the
    // same.
    ECFieldElement L = this.y.add(Z);
    ECFieldElement[] zs = new ECFieldElement[]{ Z };

    return new BinaryPointLite(this.curve, X, L, zs);
  }

  @Override
  public final ECPoint2 twice()
  {
    if (this.isInfinity())
    {
      return this;
    }

    ECFieldElement X1 = this.x;
    ECCurve curve = this.curve;
    if (X1.isZero())
    {
      // A point with X == 0 is its own additive inverse
      return curve.getInfinity();
    }

    ECFieldElement Z1 = zs[0];
    boolean Z1IsOne = Z1.isOne();

    ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();

    ECFieldElement L1 = this.y;
    // T = L(L + Z), which reduces to L^2 + L when Z is one. A zero T means the double has X == 0.
    ECFieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
    if (T.isZero())
    {
      return new BinaryPointLite(curve, T, curve.b);
    }

    ECFieldElement X3 = T.square();
    ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

    ECFieldElement t1 = L1.add(X1).square();
    ECFieldElement t2 = Z1IsOne ? Z1 : Z1Squared.square();
    // The new L is built from X3 and Z3, so both must be computed before this line.
    ECFieldElement L3 = t1.add(T).add(Z1Squared).multiply(t1).add(t2).add(X3).add(Z3);

    ECFieldElement[] zs = new ECFieldElement[]{ Z3 };

    return new BinaryPointLite(curve, X3, L3, zs);
  }

  @Override
  public final ECPoint2 twicePlus(ECPoint2 b)
  {
    if (this.isInfinity())
    {
      return b;
    }
    if (b.isInfinity())
    {
      return this.twice();
    }

    ECFieldElement X1 = this.x;
    if (X1.isZero())
    {
      // A point with X == 0 is its own additive inverse
      return b;
    }

    ECFieldElement Z2 = b.getZCoord(0);
    ECFieldElement X2 = b.x;
    // Only an affine argument with X != 0 takes the combined formula
    if (!X2.isZero() && Z2.isOne())
    {
      ECFieldElement Z1 = this.zs[0];
      ECFieldElement X1Squared = X1.square();
      ECFieldElement L1 = this.y;
      ECFieldElement L1Squared = L1.square();
      ECFieldElement Z1Squared = Z1.square();

      ECFieldElement T = L1Squared.add(L1.multiply(Z1));
      ECFieldElement L2plus1 = b.y.addOne();
      // A and B play the same roles as in add, but here they compare 2P with Q in a single pass.
      ECFieldElement A = L2plus1.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
      ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
      ECFieldElement B = X2Z1Squared.add(T).square();

      ECCurve curve = this.curve;
      if (B.isZero())
      {
        // B and A both zero mean 2P equals Q, so the result is 2Q. B zero alone means 2P = -Q, so
        // the sum is infinity.
        if (A.isZero())
        {
          return b.twice();
        }

        return curve.getInfinity();
      }

      if (A.isZero())
      {
        return new BinaryPointLite(curve, A, curve.b);
      }

      ECFieldElement X3 = A.square().multiply(X2Z1Squared);
      ECFieldElement Z3 = A.multiply(B).multiply(Z1Squared);
      ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

      ECFieldElement[] zs = new ECFieldElement[] { Z3 };

      return new BinaryPointLite(curve, X3, L3, zs);
    }

    // Any other b, whether projective or with X == 0, is handled by doubling first and then
    // adding.
    return twice().add(b);
  }

  @Override
  public final ECFieldElement getAffineYCoord()
  {
    // At infinity, or when X is zero, the raw stored y is returned as it is.
    ECFieldElement L = this.y;
    if (!this.isInfinity())
    {
      ECFieldElement X = this.x;
      if (!X.isZero())
      {
        // y holds lambda here; Y = (L + X) * X, divided by Z when not normalized
        ECFieldElement Y = L.add(X).multiply(X);
        ECFieldElement Z = zs[0];
        return !Z.isOne() ? Y.divide(Z) : Y;
      }
    }

    return L;
  }

  @Override
  public final ECPoint2 detach()
  {
    // Requires a normalized point. The copy has no curve and keeps only x and the raw y.
    checkNormalized();
    ECFieldElement Y = getRawYCoord();
    return new BinaryPointLite(null, this.x, Y);
  }
}
