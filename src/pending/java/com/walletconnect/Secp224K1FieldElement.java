/*
 * Holds an element of the secp224k1 prime field as seven 32-bit int limbs, least significant limb
 * first, and builds the field operations on the FieldArithmetic and SecP224K1Field helpers. Each
 * arithmetic method writes into a fresh seven-limb array and wraps it in a new element, so the
 * operands' limbs are only read. Sums and doublings are brought back below P when the low-level
 * step reports a carry or when a top limb of all ones is at least P, by calling addSmall. The
 * other operand is always cast to this class, so mixing in another element type throws
 * ClassCastException.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class Secp224K1FieldElement extends FieldElement {
    public static final BigInteger prime = SecP224K1Curve.Q;
    /**
     * Used only in sqrt, to turn a first root candidate into a second one when the first fails.
     */
    public static final int[] sqrtConstant = new int[]{868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    /**
     * Seven ints give 224 bits; the array handed to a constructor is stored as is, not copied.
     */
    public final int[] limbs;

    /**
     * Seven zero limbs, so this builds the zero element.
     */
    public Secp224K1FieldElement() {
        super(8);
        this.limbs = new int[7];
    }

    public Secp224K1FieldElement(BigInteger x) {
        super(8);
        // Null, negative values and values not below prime are rejected with
        // IllegalArgumentException.
        if (x != null && x.signum() >= 0 && x.compareTo(prime) < 0) {
            int[] z = FieldArithmetic.fromBigInteger(x);
            // Checking z[6] == -1 first skips the full comparison with P whenever the top limb is
            // not all ones.
            if (z[6] == -1 && FieldArithmetic.isAtLeast(z, SecP224K1Field.P)) {
                FieldArithmetic.addSmall(7, 6803, z);
            }

            this.limbs = z;
        } else {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }
    }

    public Secp224K1FieldElement(int[] limbs) {
        super(8);
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement other) {
        int[] z = new int[7];
        int[] otherLimbs = ((Secp224K1FieldElement)other).limbs;
        // A nonzero return from addInto means the sum overflowed 224 bits; either that or a result
        // at least P triggers the reduction.
        if (FieldArithmetic.addInto(this.limbs, otherLimbs, z) != 0 || z[6] == -1 && FieldArithmetic.isAtLeast(z, SecP224K1Field.P)) {
            FieldArithmetic.addSmall(7, 6803, z);
        }

        return new Secp224K1FieldElement(z);
    }

    @Override
    public final int bitLength() {
        // Gives the bit length of the field prime, not of this element's value.
        return prime.bitLength();
    }

    @Override
    public final FieldElement twice() {
        int[] z = new int[7];
        // Same reduction rule as add, applied to the doubled value.
        if (FieldArithmetic.doubleInto(this.limbs, z, 7) != 0 || z[6] == -1 && FieldArithmetic.isAtLeast(z, SecP224K1Field.P)) {
            FieldArithmetic.addSmall(7, 6803, z);
        }

        return new Secp224K1FieldElement(z);
    }
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Secp224K1FieldElement)) {
            return false;
        } else {
            Secp224K1FieldElement element = (Secp224K1FieldElement)other;
            int[] ownLimbs = this.limbs;
            int[] otherLimbs = element.limbs;
            // Only the limbs are compared; together with hashCode this keeps equal elements at
            // equal hashes, since prime is the same for all.
            return FieldArithmetic.arraysEqual(ownLimbs, otherLimbs);
        }
    }

    @Override
    public final FieldElement multiplyNegated(FieldElement other) {
        int[] z = new int[7];
        int[] otherLimbs = ((Secp224K1FieldElement)other).limbs;
        // Negates the other operand into z, then multiplies into z again, so the result is this
        // times the negated other.
        FieldArithmetic.negate(SecP224K1Field.P, otherLimbs, z);
        SecP224K1Field.multiply(z, this.limbs, z);
        return new Secp224K1FieldElement(z);
    }
    @Override
    public final FieldElement negate() {
        int[] z = new int[7];
        int[] x = this.limbs;
        FieldArithmetic.negate(SecP224K1Field.P, x, z);
        return new Secp224K1FieldElement(z);
    }
    @Override
    public final FieldElement negateChecked() {
        int[] z = new int[7];
        int[] x = this.limbs;
        // Zero becomes seven zero limbs directly instead of going through the subtraction from P.
        if (FieldArithmetic.isZero(x)) {
            for (int i = 0; i < 7; i++) {
                z[i] = 0;
            }
        } else {
            FieldArithmetic.subtract(SecP224K1Field.P, x, z);
        }

        return new Secp224K1FieldElement(z);
    }
    @Override
    public final int hashCode() {
        return prime.hashCode() ^ Longs.hashLimbs(7, this.limbs);
    }
    @Override
    public final boolean isOne() {
        return FieldArithmetic.isOne(this.limbs);
    }
    @Override
    public final boolean isZero() {
        return FieldArithmetic.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement other) {
        int[] z = new int[7];
        int[] otherLimbs = ((Secp224K1FieldElement)other).limbs;
        SecP224K1Field.multiply(this.limbs, otherLimbs, z);
        return new Secp224K1FieldElement(z);
    }
    @Override
    public final FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own roots and return this unchanged.
        if (!FieldArithmetic.isZero(x) && !FieldArithmetic.isOne(x)) {
            // A fixed sequence of squarings and multiplications raises x to one exponent; t1 to t5
            // hold reused intermediate powers, and t3 ends as the root candidate.
            int[] t1 = new int[7];
            SecP224K1Field.square(x, t1);
            SecP224K1Field.multiply(t1, x, t1);
            SecP224K1Field.square(t1, t1);
            SecP224K1Field.multiply(t1, x, t1);
            int[] t2 = new int[7];
            SecP224K1Field.square(t1, t2);
            SecP224K1Field.multiply(t2, x, t2);
            int[] t3 = new int[7];
            SecP224K1Field.squareN(t2, t3, 4);
            SecP224K1Field.multiply(t3, t2, t3);
            int[] t4 = new int[7];
            SecP224K1Field.squareN(t3, t4, 3);
            SecP224K1Field.multiply(t4, t1, t4);
            SecP224K1Field.squareN(t4, t4, 8);
            SecP224K1Field.multiply(t4, t3, t4);
            SecP224K1Field.squareN(t4, t3, 4);
            SecP224K1Field.multiply(t3, t2, t3);
            SecP224K1Field.squareN(t3, t2, 19);
            SecP224K1Field.multiply(t2, t4, t2);
            int[] t5 = new int[7];
            SecP224K1Field.squareN(t2, t5, 42);
            SecP224K1Field.multiply(t5, t2, t5);
            SecP224K1Field.squareN(t5, t2, 23);
            SecP224K1Field.multiply(t2, t3, t2);
            SecP224K1Field.squareN(t2, t3, 84);
            SecP224K1Field.multiply(t3, t5, t3);
            SecP224K1Field.squareN(t3, t3, 20);
            SecP224K1Field.multiply(t3, t4, t3);
            SecP224K1Field.squareN(t3, t3, 3);
            SecP224K1Field.multiply(t3, x, t3);
            SecP224K1Field.squareN(t3, t3, 2);
            SecP224K1Field.multiply(t3, x, t3);
            SecP224K1Field.squareN(t3, t3, 4);
            SecP224K1Field.multiply(t3, t1, t3);
            SecP224K1Field.square(t3, t3);
            // The candidate is squared into t5 and accepted only if that square equals x.
            SecP224K1Field.square(t3, t5);
            if (FieldArithmetic.arraysEqual(x, t5)) {
                return new Secp224K1FieldElement(t3);
            } else {
                // A failed candidate is multiplied by sqrtConstant and checked again; if that also
                // fails, x has no square root and null is returned.
                SecP224K1Field.multiply(t3, sqrtConstant, t3);
                SecP224K1Field.square(t3, t5);
                return FieldArithmetic.arraysEqual(x, t5) ? new Secp224K1FieldElement(t3) : null;
            }
        } else {
            return this;
        }
    }

    @Override
    public final FieldElement square() {
        int[] z = new int[7];
        SecP224K1Field.square(this.limbs, z);
        return new Secp224K1FieldElement(z);
    }

    @Override
    public final boolean isOdd() {
        // Parity is the low bit of the least significant limb.
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return FieldArithmetic.toBigInteger(this.limbs);
    }


}
