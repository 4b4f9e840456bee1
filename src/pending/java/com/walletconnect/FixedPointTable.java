/*
 * Stores entryCount points on BinaryCurve571 in one flat long array, 18 words per entry: nine for
 * x, then nine for y. getRowAt rebuilds entry i by reading every entry and keeping only the masked
 * match. getColumnAt reads entry i directly at offset i*18. Both return a BinaryPoint571 with the
 * curve's default Z coordinates.
 */
package com.walletconnect;

public final class FixedPointTable extends BaseCodeWriter {
    public final BinaryCurve571 curve;
    public final int entryCount;
    public final long[] table;

    @Override // com.walletconnect.BaseCodeWriter
    public ECPoint2 getRowAt(int i) {
        long[] xWords = new long[9];
        long[] yWords = new long[9];
        int i2 = 0;
        // Constant-time lookup: every entry is read, only the requested one passes the mask.
        for (int i3 = 0; i3 < this.entryCount; i3++) {
            // The mask is all ones only when i3 equals i: with i=2, i3=2 gives (0-1)>>31 = -1 and
            // i3=3 gives (1-1)>>31 = 0. For i from 0 to entryCount-1 exactly one entry survives
            // the XOR, and an i of entryCount or more yields all-zero words.
            long j = (((i3 ^ i) - 1) >> 31) & (-1);
            for (int i4 = 0; i4 < 9; i4++) {
                xWords[i4] = (this.table[i2 + i4] & j) ^ xWords[i4];
                yWords[i4] = yWords[i4] ^ (this.table[(i2 + 9) + i4] & j);
            }
            i2 += 18;
        }
        return new BinaryPoint571(this.curve, new BinaryField571Element(xWords), new BinaryField571Element(yWords), BinaryCurve571.defaultZs);
    }

    @Override // com.walletconnect.BaseCodeWriter
    public ECPoint2 getColumnAt(int i) {
        long[] xWords = new long[9];
        long[] yWords = new long[9];
        // For example, i=2 starts at 36: x comes from table[36..44] and y from table[45..53].
        int i2 = i * 9 * 2;
        for (int i3 = 0; i3 < 9; i3++) {
            xWords[i3] = this.table[i2 + i3];
            yWords[i3] = this.table[i2 + 9 + i3];
        }
        return new BinaryPoint571(this.curve, new BinaryField571Element(xWords), new BinaryField571Element(yWords), BinaryCurve571.defaultZs);
    }

    public FixedPointTable(BinaryCurve571 curve, int i, long[] jArr) {
        this.curve = curve;
        this.entryCount = i;
        this.table = jArr;
    }

    @Override // com.walletconnect.BaseCodeWriter
    public int getStateCount() {
        return this.entryCount;
    }
}
