/*
 * Table of curve points stored in one byte array. Each entry holds x then y, each coordByteLength
 * bytes long and read as an unsigned big-endian integer. getRowAt scans every entry to pick one,
 * while getColumnAt reads one entry directly by offset. Both turn the bytes into field elements
 * and build a point with createRawPoint.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class PrecomputedTable extends BaseCodeWriter {
    public final ECCurve curve;
    public final int pointCount;
    public final int coordByteLength;
    public final byte[] table;

    public PrecomputedTable(ECCurve curve, int pointCount, int coordByteLength, byte[] table) {
        this.curve = curve;
        this.pointCount = pointCount;
        this.coordByteLength = coordByteLength;
        this.table = table;
    }

    @Override
    public final int getStateCount() {
        return this.pointCount;
    }

    @Override
    public final ECPoint2 getRowAt(int i) {
        // The buffers start at zero, so XOR-ing the masked bytes leaves exactly the selected
        // entry's bytes.
        byte[] xBytes = new byte[this.coordByteLength];
        byte[] yBytes = new byte[this.coordByteLength];
        int offset = 0;
        // Reads every entry and keeps only the requested one through the mask, so timing does not depend on i.
        for (int index = 0; index < this.pointCount; index++) {
            // Gives all ones when index equals i and zero otherwise. For i = 2, index 2 gives (0 -
            // 1) >> 31 = -1, and index 3 gives (1 - 1) >> 31 = 0.
            int mask = ((index ^ i) - 1) >> 31;
            for (int j = 0; j < this.coordByteLength; j++) {
                xBytes[j] = (byte) (xBytes[j] ^ (this.table[offset + j] & mask));
                yBytes[j] = (byte) (yBytes[j] ^ (this.table[(offset + this.coordByteLength) + j] & mask));
            }
            offset += this.coordByteLength * 2;
        }
        BigInteger x = new BigInteger(1, xBytes);
        ECCurve curve = this.curve;
        return curve.createRawPoint(curve.fromBigInteger(x), this.curve.fromBigInteger(new BigInteger(1, yBytes)));
    }

    @Override
    public final ECPoint2 getColumnAt(int i) {
        byte[] xBytes = new byte[this.coordByteLength];
        byte[] yBytes = new byte[this.coordByteLength];
        // With coordByteLength 32, entry 3 starts at byte 192, its x at 192 to 223 and its y at
        // 224 to 255.
        int offset = this.coordByteLength * 2 * i;
        for (int j = 0; j < this.coordByteLength; j++) {
            xBytes[j] = this.table[offset + j];
            yBytes[j] = this.table[(offset + this.coordByteLength) + j];
        }
        BigInteger x = new BigInteger(1, xBytes);
        ECCurve curve = this.curve;
        return curve.createRawPoint(curve.fromBigInteger(x), this.curve.fromBigInteger(new BigInteger(1, yBytes)));
    }
}
