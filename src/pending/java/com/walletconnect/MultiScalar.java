/*
 * Computes the sum of two scalar multiplications in one pass from their signed window digits and
 * precomputed point tables, scanning from the most to the least significant position. At each
 * position it adds the table point for each nonzero digit, using the negated table when the digit
 * is negative. Runs of all-zero positions are counted and applied as one doubleTimes call before
 * the next accumulate.
 */
package com.walletconnect;

public final class MultiScalar {

    public static ECPoint2 multiScalar(ECPoint2[] positive, ECPoint2[] negated, byte[] wndA,
                                       ECPoint2[] positive2, ECPoint2[] negated2,
                                       byte[] wndB) {

        // The shorter digit array is treated as zero beyond its end, so both scalars share one
        // loop.
        final int bits = Math.max(wndA.length, wndB.length);
        final ECPoint2 infinity = positive[0].curve.infinity();
        ECPoint2 result = infinity;

        int zeroes = 0;
        byte scalarA, scalarB;
        for (int i = bits - 1; i >= 0; i--) {

            scalarA = (byte) (i < wndA.length ? wndA[i] : 0);
            scalarB = (byte) (i < wndB.length ? wndB[i] : 0);
            // A position where both digits are zero only adds one pending doubling.
            if ((scalarA | scalarB) == 0) {
                zeroes = zeroes + 1;
                continue;
            }

            ECPoint2 sum = infinity;

            if (scalarA != (byte) 0) {
                ECPoint2[] tuple = scalarA < 0 ? negated : positive;
                // The index is |digit| shifted right by one, so digit -5 reads negated[2] and
                // digit 3 reads positive[1].
                ECPoint2 point = tuple[Math.abs(scalarA) >>> 1];

                sum = sum.add(point);
            }

            if (scalarB != (byte) 0) {
                ECPoint2[] tuple = scalarB < (byte) 0 ? negated2 : positive2;
                ECPoint2 point = tuple[Math.abs(scalarB) >>> 1];

                sum = sum.add(point);
            }

            if (zeroes > 0) {
                // Doublings counted for skipped zero positions are applied before sum is folded
                // in.
                result = result.doubleTimes(zeroes);
                zeroes = 0;
            }

            result = result.accumulate(sum);
        }

        // Zero digits at the low end still leave doublings owed, and they are applied here.
        return zeroes > 0 ? result.doubleTimes(zeroes) : result;
    }
}
