/*
 * Adds, doubles, negates and triples points held in Jacobian (X, Y, Z) coordinates over a prime
 * field whose elements are five 32-bit words, using the `PrimeField` and `FieldArithmetic` word
 * routines. `add` and `twice` carry the arithmetic; `threeTimes` and `twicePlus` are composed from
 * them. Each result is a new point with the same curve and compression flag. Scratch arrays are
 * reused heavily, so an array's role changes as the formulas progress.
 */
package com.walletconnect;

public final class BinaryFieldPoint extends ECPoint2.AbstractFp
{
    /**
     * Create a point that encodes with or without point compression.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     * @param withCompression if true encode with point compression
     */
    public BinaryFieldPoint(ECCurve curve, FieldElement x, FieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        // Both coordinates may be null together, but a point with only one of them is rejected.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public BinaryFieldPoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    @Override
    public final ECPoint2 add(ECPoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // The very same object goes straight to doubling; equal but distinct points reach doubling
        // later through the H and R test.
        if (this == b) {
            return twice();
        }

        ECCurve curve = this.curve;

        PrimeFieldElement X1 = (PrimeFieldElement) x, Y1 = (PrimeFieldElement) y;
        PrimeFieldElement X2 = (PrimeFieldElement) b.x, Y2 = (PrimeFieldElement) b.getRawYCoord();
        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];
        PrimeFieldElement Z2 = (PrimeFieldElement) b.getRawZCoord();

        int[] tt1 = new int[10];
        int[] t2 = new int[5];
        int[] t3 = new int[5];
        int[] t4 = new int[5];

        // When Z1 is one, X2 and Y2 need no scaling. Otherwise U2 = X2·Z1² and S2 = Y2·Z1³ put the
        // second point over the first's denominator.
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.words;
            S2 = Y2.words;
        }
        else
        {
            PrimeField.square(Z1.words, t3);
            PrimeField.multiply(t3, X2.words, t2);
            PrimeField.multiply(t3, Z1.words, t3);
            PrimeField.multiply(t3, Y2.words, t3);
            U2 = t2;
            S2 = t3;
        }

        // Symmetrically, U1 = X1·Z2² and S1 = Y1·Z2³, with tt1 and t4 as scratch.
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.words;
            S1 = Y1.words;
        }
        else
        {
            PrimeField.square(Z2.words, t4);
            PrimeField.multiply(t4, X1.words, tt1);
            PrimeField.multiply(t4, Z2.words, t4);
            PrimeField.multiply(t4, Y1.words, t4);
            U1 = tt1;
            S1 = t4;
        }

        int[] H = new int[5];
        PrimeField.subtract(U1, U2, H);

        // R = S1 − S2 reuses t2, whose U2 contents were last read when forming H.
        int[] R = t2;
        PrimeField.subtract(S1, S2, R);

        // Zero H means equal x after scaling: equal y as well means doubling, otherwise the points
        // are opposite and sum to infinity.
        if (FieldArithmetic.isZero(H))
        {
            if (FieldArithmetic.isZero(R))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        int[] HSquared = t3;
        PrimeField.square(H, HSquared);

        int[] G = new int[5];
        PrimeField.multiply(HSquared, H, G);

        // V = H²·U1 is written over H² in t3 by the same multiply that reads it.
        int[] V = t3;
        PrimeField.multiply(HSquared, U1, V);

        // G = -G modulo P
        if (FieldArithmetic.isZero(G))
        {
            // Zero is kept as zero rather than computing P − 0, which would leave P itself,
            // outside the reduced range.
            G[0] = 0;
            G[1] = 0;
            G[2] = 0;
            G[3] = 0;
            G[4] = 0;
        }
        else
        {
            FieldArithmetic.sub(PrimeField.P, G, G);
        }

        // tt1 gets the full ten-word product S1·(−H³); its earlier U1 value has already been used
        // for V.
        FieldArithmetic.mul(S1, G, tt1);

        // Adding V twice to the negated G gives G = 2V − H³.
        PrimeField.reduce32(FieldArithmetic.addBothTo(V, V, G), G);

        // X3 = R² − G is written into t4, the array passed to X3's constructor; t4's S1 value was
        // already used in tt1.
        PrimeFieldElement X3 = new PrimeFieldElement(t4);
        PrimeField.square(R, t4);
        PrimeField.subtract(t4, G, t4);

        // Y3 is built on G, which now receives V − X3; the step below adds (V − X3)·R onto tt1.
        PrimeFieldElement Y3 = new PrimeFieldElement(G);
        PrimeField.subtract(V, t4, G);
        // Accumulate Y3 * R into the double-width product and fold it back below PExt
        if ((FieldArithmetic.mulAddTo(G, R, tt1) != 0 || tt1[9] == -1 && FieldArithmetic.gteWords(tt1, PrimeField.PExt, 10))
                && FieldArithmetic.addTo(PrimeField.PExtInv, tt1, 7) != 0)
        {
            // The carry from adding PExtInv is pushed through the upper words of tt1.
            FieldArithmetic.incAt(10, 7, tt1);
        }
        // Reduces Y3 = R·(V − X3) − S1·H³ from ten words back into G.
        PrimeField.reduce(tt1, G);

        // Z3 = H·Z1·Z2, built on H's array and multiplied in place, skipping each factor that is
        // one.
        PrimeFieldElement Z3 = new PrimeFieldElement(H);
        if (!Z1IsOne)
        {
            PrimeField.multiply(H, Z1.words, H);
        }
        if (!Z2IsOne)
        {
            PrimeField.multiply(H, Z2.words, H);
        }

        FieldElement[] zs = {Z3};
        return new BinaryFieldPoint(curve, X3, Y3, zs, withCompression);
    }

    @Override
    public final ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }

        ECCurve curve = this.curve;

        PrimeFieldElement Y1 = (PrimeFieldElement) this.y;
        // Zero y gives a vertical tangent, so the double is the point at infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        PrimeFieldElement X1 = (PrimeFieldElement) x, Z1 = (PrimeFieldElement) zs[0];

        int[] t1 = new int[5];
        int[] t2 = new int[5];

        int[] Y1Squared = new int[5];
        PrimeField.square(Y1.words, Y1Squared);

        int[] T = new int[5];
        PrimeField.square(Y1Squared, T);

        boolean Z1IsOne = Z1.isOne();
        // When Z1 is one, its own words stand in for Z1², since 1² = 1.
        int[] Z1Squared = Z1.words;
        if (!Z1IsOne) {
            PrimeField.square(Z1.words, t2);
            Z1Squared = t2;
        }

        PrimeField.subtract(X1.words, Z1Squared, t1);

        int[] M = t2;
        // M = X1 + Z1^2 modulo P
        if (FieldArithmetic.add(X1.words, Z1Squared, M) != 0 || M[4] == -1 && FieldArithmetic.gte(M, PrimeField.P)) {
            // On a carry out, or a sum at least P, a fixed correction word is added to bring M
            // back below P.
            FieldArithmetic.addWordTo(5, -2147483647, M);
        }
        PrimeField.multiply(M, t1, M);
        // M is tripled by adding it to itself twice, giving 3·(X1 − Z1²)(X1 + Z1²), with the carry
        // folded by `reduce32`.
        PrimeField.reduce32(FieldArithmetic.addBothTo(M, M, M), M);

        int[] S = Y1Squared;
        // S = X1·Y1² is then scaled by a left shift; Y1² is not read again.
        PrimeField.multiply(Y1Squared, X1.words, S);
        PrimeField.reduce32(FieldArithmetic.shiftUpInPlace(5, S), S);

        // t1 becomes T shifted left, the term subtracted last in Y3; its X1 − Z1² value was
        // already used in M.
        PrimeField.reduce32(FieldArithmetic.shiftUpTo(5, T, t1), t1);

        // X3 = M² − 2S, written into T's array.
        PrimeFieldElement X3 = new PrimeFieldElement(T);
        PrimeField.square(M, T);
        PrimeField.subtract(T, S, T);
        PrimeField.subtract(T, S, T);

        // Y3 = M·(S − X3) − t1, computed in S's array.
        PrimeFieldElement Y3 = new PrimeFieldElement(S);
        PrimeField.subtract(S, T, S);
        PrimeField.multiply(S, M, S);
        PrimeField.subtract(S, t1, S);

        // Z3 takes M's array after M's last use; it becomes 2·Y1, then is multiplied by Z1 unless
        // Z1 is one.
        PrimeFieldElement Z3 = new PrimeFieldElement(M);
        // Z3 = 2 * Y1 modulo P
        if (FieldArithmetic.shiftUpBit(5, 0, Y1.words, M) != 0 || M[4] == -1 && FieldArithmetic.gte(M, PrimeField.P)) {
            FieldArithmetic.addWordTo(5, -2147483647, M);
        }
        if (!Z1IsOne) {
            PrimeField.multiply(M, Z1.words, M);
        }

        return new BinaryFieldPoint(curve, X3, Y3, new FieldElement[]{Z3}, withCompression);
    }

    @Override
    public final ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }

        // Only y is negated; x and the z array are passed unchanged.
        return new BinaryFieldPoint(curve, x, y.negate(), zs, withCompression);
    }

    @Override
    public final ECPoint2 threeTimes() {
        // With zero y the double is infinity, so 3P = P; infinity also returns itself.
        if (!isInfinity() && !y.isZero())
        {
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
        // Zero y makes 2P infinity, so 2P + b is just b.
        if (y.isZero()) {
            return b;
        }

        return twice().add(b);
    }

}
