/*
 * Holds a flat table of curve points and rebuilds an entry as a point with the curve's default z
 * values. Each entry is 16 ints: 8 for x, then 8 for y. getRowAt reads every entry and masks out
 * all but the requested one, so its timing does not depend on the index. getColumnAt indexes the
 * entry directly.
 */
package com.walletconnect;

public final class ConstantTimeTable extends PrecomputedTable {
    public final Curve256 curve;
    public final int size;
    public final int[] table;

    public ConstantTimeTable(Curve256 curve, int size, int[] table) {
        this.curve = curve;
        this.size = size;
        this.table = table;
    }

    @Override
    public final ECPoint2 getRowAt(int index) {
        int[] x = new int[8];
        int[] y = new int[8];
        int offset = 0;
        // Every entry is read; the mask keeps only the one at index (constant time)
        for (int i = 0; i < size; i++) {
            // (i ^ index) - 1 is -1 only when i equals index, so the shift gives all ones there
            // and 0 elsewhere; for example, index 2 keeps entry 2 and zeroes entries 0, 1 and 3.
            // An index outside 0..size-1 matches nothing and yields all-zero coordinates.
            int mask = (i ^ index) - 1 >> 31;
            for (int j = 0; j < 8; j++) {
                int current = x[j];
                int[] table = this.table;
                x[j] = current ^ table[offset + j] & mask;
                y[j] ^= table[offset + 8 + j] & mask;
            }
            offset += 16;
        }
        FieldElement256 px = new FieldElement256(x);
        FieldElement256 py = new FieldElement256(y);
        FieldElementBase[] zs = Curve256.DEFAULT_ZS;
        Curve256 curve = this.curve;
        return new Point256(curve, px, py, zs);
    }

    @Override
    public final ECPoint2 getColumnAt(int index) {
        int[] x = new int[8];
        int[] y = new int[8];
        // The entry starts at index * 16; an index past the table throws
        // ArrayIndexOutOfBoundsException.
        int offset = index * 8 * 2;
        for (int i = 0; i < 8; i++) {
            int[] table = this.table;
            x[i] = table[offset + i];
            y[i] = table[offset + 8 + i];
        }
        FieldElement256 px = new FieldElement256(x);
        FieldElement256 py = new FieldElement256(y);
        FieldElementBase[] zs = Curve256.DEFAULT_ZS;
        Curve256 curve = this.curve;
        return new Point256(curve, px, py, zs);
    }

    @Override
    public final int getStateCount() {
        return this.size;
    }
}
