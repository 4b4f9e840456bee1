/*
 * Defines a binary-field elliptic curve with field size 239, coefficients a = 0 and b = 1,
 * cofactor 4 and a fixed group order, and acts as the factory for its points and field elements.
 * The points it creates are BinaryPointLite instances, and each curve instance holds one infinity
 * point. Field elements wrap BigIntegers as BinaryFieldElement. The curve accepts only coordinate
 * system 6, which is the value its constructor stores. Points can be packed into a flat long array
 * for a BinaryPointTable lookup.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class BinaryCurve239 extends ECCurve.AbstractF2m {
    public static final ECFieldElement[] DEFAULT_PARAMS = {new BinaryFieldElement(BigIntConstants.ONE)};
    public final BinaryPointLite INFINITY = new BinaryPointLite(this, null, null);

    public BinaryCurve239() {
        super(239, 158, 0, 0);
        this.m_a = new BinaryFieldElement(BigInteger.valueOf(0));
        this.m_b = new BinaryFieldElement(BigInteger.valueOf(1));
        this.m_order = new BigInteger(1, HexCodec.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.m_cofactor = BigInteger.valueOf(4);
        // This must agree with supportsCoordinateSystem, which accepts only this value.
        this.m_coord = 6;
    }

    @Override
    public final ECCurve cloneCurve() {
        return new BinaryCurve239();
    }

    @Override
    public final ScalarMultiplier createDefaultMultiplier() {
        return new ScalarMultiplierImpl();
    }

    @Override
    public final ECPoint2 createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new BinaryPointLite(this, x, y);
    }

    @Override
    public final ECPoint2 createRawPointWithZs(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new BinaryPointLite(this, x, y, zs);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryFieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final ECPoint2 getInfinity() {
        return this.INFINITY;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }

    @Override
    public final PrecomputedTable createCacheSafeLookupTable(ECPoint2[] points, int len) {
        // Each point takes eight longs: four for x, then four for y. For len = 3 the table holds
        // 24 longs, with point i's x at 8i and its y at 8i + 4.
        long[] table = new long[(len * 4) * 2];
        int pos = 0;
        int index = 0;
        while (index < len) {
            ECPoint2 point = points[0 + index];
            LongArrayUtils.copy64(((BinaryFieldElement) point.x).value, table, pos);
            pos += 4;
            LongArrayUtils.copy64(((BinaryFieldElement) point.y).value, table, pos);
            pos += 4;
            index++;
        }
        return new BinaryPointTable(this, len, table);
    }
}
