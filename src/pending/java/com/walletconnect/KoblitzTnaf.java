package com.walletconnect;

import java.math.BigInteger;

/**
 * Helpers for &tau;-adic arithmetic on Koblitz curves.
 */
public final class KoblitzTnaf
{
    public static final BigInteger negOne;
    public static final BigInteger negTwo;

    public static final q10[] ALPHA_U_TABLE;
    public static final byte[][] ALPHA_U_ENCODINGS;

    public static final q10[] ALPHA_V_TABLE;
    public static final byte[][] ALPHA_V_ENCODINGS;

    static
    {
        BigInteger one = d21.b_3;
        negOne = one.negate();
        negTwo = d21.c.negate();
        BigInteger negThree = d21.d.negate();
        BigInteger zero;

        // Only the odd indices 1, 3, 5 and 7 hold entries, and the even slots are null. The
        // element at each index belongs with the encoding at the same index in the matching
        // ENCODINGS array. The U and V tables differ in the sign of the second component and in
        // the last digit of entry 7.
        ALPHA_U_TABLE = new q10[]{
            null, new q10(one,      zero = d21.a_5),
            null, new q10(negThree, negOne),
            null, new q10(negOne,   negOne),
            null, new q10(one,      negOne),
            null
        };
        ALPHA_U_ENCODINGS = new byte[][]{
            null, new byte[]{ 1 },
            null, new byte[]{ -1, 0, 1 },
            null, new byte[]{ 1, 0, 1 },
            null, new byte[]{ -1, 0, 0, 1 }
        };

        ALPHA_V_TABLE = new q10[]{
            null, new q10(one,      zero),
            null, new q10(negThree, one),
            null, new q10(negOne,   one),
            null, new q10(one,      one),
            null
        };
        ALPHA_V_ENCODINGS = new byte[][]{
            null, new byte[]{ 1 },
            null, new byte[]{ -1, 0, 1 },
            null, new byte[]{ 1, 0, 1 },
            null, new byte[]{ -1, 0, 0, -1 }
        };
    }

    /**
     * Computes the curve parameters s<sub>0</sub> and s<sub>1</sub> of a Koblitz curve.
     * @param curve The Koblitz curve.
     * @return The array {s<sub>0</sub>, s<sub>1</sub>}.
     */
    public static BigInteger[] computeSi(
        i21.a             curve)
    {
        if (!curve.p())
        {
            throw new IllegalArgumentException("si is defined for Koblitz curves only");
        }

        int m = curve.j();
        int a = curve.b.u().intValue();
        // mu is -1 when a is 0 and 1 otherwise. lucasSequence accepts no other value.
        byte mu = (byte) (a == 0 ? -1 : 1);

        BigInteger cofactor = curve.e;
        int shifts;
        // Only the two cofactors named in the error message are accepted. The shift of 1 or 2 bits
        // divides the results by that cofactor.
        if (cofactor != null && cofactor.equals(d21.c))
        {
            shifts = 1;
        }
        else if (cofactor != null && cofactor.equals(d21.e))
        {
            shifts = 2;
        }
        else
        {
            throw new IllegalArgumentException("h (Cofactor) must be 2 or 4");
        }

        BigInteger[] ui = lucasSequence(mu, m + 3 - a, false);
        if (mu == 1)
        {
            ui[0] = ui[0].negate();
            ui[1] = ui[1].negate();
        }

        BigInteger one = d21.b_3;
        // The negation for s1 comes after the shift. Because shiftRight floors, negating first
        // would round negative values differently.
        return new BigInteger[]{
            one.add(ui[1]).shiftRight(shifts),
            one.add(ui[0]).shiftRight(shifts).negate()
        };
    }

    /**
     * Approximates the division of <i>s * k</i> by <i>n</i>, keeping ten extra bits of accuracy.
     * @param k The parameter <i>k</i>.
     * @param s The curve parameter <i>s<sub>0</sub></i> or <i>s<sub>1</sub></i>.
     * @param vm The Lucas sequence element <i>V<sub>m</sub></i>.
     * @param a The extra shift applied to <i>k</i>.
     * @param m The bit length of the underlying finite field.
     * @return The scaled approximation.
     */
    public static up4 approximateDivisionByN(
        BigInteger                k,
        BigInteger                s,
        BigInteger                vm,
        byte                      a,
        int                       m)
    {
        // For m = 163, _k = 84 + 10 = 94, and k is shifted right by 67 + a bits.
        int _k = (m + 5) / 2 + 10;
        BigInteger ns = k.shiftRight(m - _k - 2 + a);

        BigInteger gs = s.multiply(ns);

        BigInteger hs = gs.shiftRight(m);

        BigInteger js = vm.multiply(hs);

        BigInteger ks = gs.add(js);

        // Dropping _k - 10 bits leaves 10 fraction bits, which matches the scale 10 given to up4.
        BigInteger ls = ks.shiftRight(_k - 10);

        // The highest dropped bit decides rounding. Since shiftRight floors, adding one here
        // rounds half up for negative values as well.
        if (ks.testBit(_k - 10 - 1))
        {
            // round half up
            ls = ls.add(d21.b_3);
        }

        return new up4(10, ls);
    }

    /**
     * Computes the last two elements of the Lucas sequence U (or V when {@code doV} is set) for &mu;.
     * @param mu The parameter &mu; of the elliptic curve.
     * @param k The index of the last element.
     * @param doV Whether the V sequence is computed instead of U.
     * @return The two last elements of the sequence.
     */
    public static BigInteger[] lucasSequence(
        byte              mu,
        int               k,
        boolean           doV)
    {
        if (mu != 1 && mu != -1)
        {
            throw new IllegalArgumentException("mu must be 1 or -1");
        }

        BigInteger u0;
        BigInteger u1;
        if (doV)
        {
            u0 = d21.c;
            u1 = BigInteger.valueOf(mu);
        }
        else
        {
            u0 = d21.a_5;
            u1 = d21.b_3;
        }

        // Each step computes next = mu * u1 - 2 * u0, and the result is the pair at indices k-1
        // and k. For mu = 1 the U sequence runs 0, 1, 1, -1, -3, so k = 4 returns {-1, -3}. When k
        // is 1 or less, the starting pair is returned unchanged.
        for (int i = 1; i < k; i++)
        {
            BigInteger next = (mu == 1 ? u1 : u1.negate()).subtract(u0.shiftLeft(1));
            u0 = u1;
            u1 = next;
        }

        return new BigInteger[]{ u0, u1 };
    }
}
