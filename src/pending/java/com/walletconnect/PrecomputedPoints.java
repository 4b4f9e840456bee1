/*
 * Lookup table of pointCount affine points packed into one long array, six longs per point: three
 * for x followed by three for y. F() selects a point by scanning the whole table, while G()
 * indexes it directly. Both wrap the selected words in a BinaryPoint with BinaryCurve.AFFINE_ZS.
 */
package com.walletconnect;

public final class PrecomputedPoints extends AbstractECLookupTable
{
    public final BinaryCurve curve;
    public final int pointCount;
    public final long[] table;

    public PrecomputedPoints(final BinaryCurve curve, final int pointCount, final long[] table) {
        this.curve = curve;
        this.pointCount = pointCount;
        this.table = table;
    }

    @Override
    public final int D() {
        return this.pointCount;
    }

    // Every entry is read and masked, so the time taken does not depend on the requested index.
    @Override
    public final ECPoint F(final int index) {
        final long[] x = new long[3];
        final long[] y = new long[3];
        int i = 0;
        int offset = 0;
        while (i < this.pointCount) {
            final int diff = i ^ index;
            // mask is all ones only when i equals index. A diff of 0 gives -1 >> 31 = -1, while
            // any positive diff gives a non-negative value that shifts to 0.
            final long mask = (diff - 1) >> 31;
            for (int j = 0; j < 3; ++j) {
                x[j] ^= (this.table[offset + j] & mask);
                y[j] ^= (this.table[offset + 3 + j] & mask);
            }
            offset += 6;
            ++i;
        }
        return new BinaryPoint(this.curve, new BinaryFieldElement(x), new BinaryFieldElement(y), BinaryCurve.AFFINE_ZS);
    }

    @Override
    public final ECPoint G(final int index) {
        final long[] x = new long[3];
        final long[] y = new long[3];
        // Offset is index * 6. For example, index 2 reads table[12..14] for x and table[15..17]
        // for y.
        for (int i = 0, offset = index * 3 * 2; i < 3; ++i, ++offset) {
            x[i] = this.table[offset];
            y[i] = this.table[offset + 3];
        }
        return new BinaryPoint(this.curve, new BinaryFieldElement(x), new BinaryFieldElement(y), BinaryCurve.AFFINE_ZS);
    }
}
