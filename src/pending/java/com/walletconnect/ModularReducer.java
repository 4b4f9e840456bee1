/*
 * Splits an elliptic-curve scalar into two parts using the precomputed values in
 * EndomorphismParameters, and exposes a PointMap built from the field element of parameters.scale.
 * decomposeScalar rounds k*g1 and k*g2 divided by 2^bits to the integers b1 and b2, then combines
 * them with the v1 and v2 components. init does nothing.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class ModularReducer implements Endomorphism {
    public final EndomorphismParameters parameters;
    public final PointMap reducer;

    public ModularReducer(ECCurve.PrimeField field, EndomorphismParameters endomorphismParameters) {
        this.parameters = endomorphismParameters;
        this.reducer = new PointMap(field.fromBigInteger(endomorphismParameters.scale));
    }

    @Override
    public final void init() {
    }

    @Override
    public final PointMap getPointMap() {
        return this.reducer;
    }

    @Override
    public final BigInteger[] decomposeScalar(BigInteger bigInteger) {
        EndomorphismParameters params = this.parameters;
        int i = params.bits;
        BigInteger multiplyShiftRound = multiplyShiftRound(bigInteger, params.g1, i);
        BigInteger multiplyShiftRound2 = multiplyShiftRound(bigInteger, params.g2, i);
        // Returns {k - (b1*v1a + b2*v2a), -(b1*v1b + b2*v2b)} in that order, with the second part
        // negated.
        return new BigInteger[]{bigInteger.subtract(multiplyShiftRound.multiply(params.v1a).add(multiplyShiftRound2.multiply(params.v2a))), multiplyShiftRound.multiply(params.v1b).add(multiplyShiftRound2.multiply(params.v2b)).negate()};
    }

    // Multiplies by |g|, shifts right by the given bits rounding half up, and restores the sign of g.
    public static BigInteger multiplyShiftRound(BigInteger k, BigInteger g, int bits) {
        boolean negative = g.signum() < 0;
        BigInteger product = k.multiply(g.abs());
        // Bit bits-1 is the first bit shifted out and is worth one half after the shift. For
        // example, k=5, g=3, bits=2 gives 15 = 0b1111 with bit 1 set, so 15>>2 = 3 rounds to 4, or
        // to -4 if g were -3. bits must be at least 1, since testBit rejects a negative index.
        boolean roundUp = product.testBit(bits - 1);
        BigInteger result = product.shiftRight(bits);
        if (roundUp) {
            result = result.add(ECConstants.ONE);
        }
        return negative ? result.negate() : result;
    }
}
