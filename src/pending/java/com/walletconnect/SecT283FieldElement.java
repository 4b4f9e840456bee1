/*
 * Holds an element of the binary field GF(2^283) as five 64-bit words, with bit 0 in the low bit
 * of x[0]; the BigInteger constructor keeps x[4] to its low 27 bits. Because the field has
 * characteristic 2, addition is word-wise XOR and negation is the identity. Multiply, square,
 * reduce and their wide forms are delegated to SecT283FieldOps, and inversion is built from them
 * through a fixed square-and-multiply chain. Operations write their results into fresh arrays and
 * never modify this element's words.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class SecT283FieldElement extends FieldElement
{
    public final long[] x;

    public SecT283FieldElement(BigInteger x)
    {
        super(8);
        // Accepts only 0 ≤ x < 2^283. For example, bitLength 283 needs ceil(283/64) = 5 words, so
        // the loop below writes at most words[0..4].
        if (x == null || x.signum() < 0 || x.bitLength() > 283)
        {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }
        if (x.signum() < 0 || x.bitLength() > 320)
        {
            throw new IllegalArgumentException();
        }
        long[] words = new long[5];
        int i = 0;
        while (x.signum() != 0)
        {
            words[i] = x.longValue();
            x = x.shiftRight(64);
            i++;
        }
        // Fold the bits above 283 back into the low word
        long top = words[4];
        // Word 4 starts at bit 256, so top >>> 27 selects bits 283 and above, and the mask below
        // keeps the low 27 bits.
        long carry = top >>> 27;
        words[0] = carry << 12 ^ (carry << 5 ^ carry ^ carry << 7) ^ words[0];
        words[4] = top & 0x7ffffffL;
        this.x = words;
    }

    public SecT283FieldElement()
    {
        super(8);
        this.x = new long[5];
    }

    /**
     * Stores the array itself, not a copy. It must have at least five words, and later writes to
     * it change this element.
     */
    public SecT283FieldElement(long[] x)
    {
        super(8);
        this.x = x;
    }

    @Override
    public final FieldElement add(FieldElement fieldElement)
    {
        long[] array = new long[5];
        // The cast is unchecked, so mixing element types throws ClassCastException.
        long[] other = ((SecT283FieldElement) fieldElement).x;
        long[] self = this.x;
        array[0] = self[0] ^ other[0];
        array[1] = self[1] ^ other[1];
        array[2] = self[2] ^ other[2];
        array[3] = self[3] ^ other[3];
        array[4] = self[4] ^ other[4];
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement addOne()
    {
        long[] array = new long[5];
        long[] self = this.x;
        array[0] = self[0] ^ 1L;
        array[1] = self[1];
        array[2] = self[2];
        array[3] = self[3];
        array[4] = self[4];
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement)
    {
        return multiply(fieldElement.invert());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SecT283FieldElement))
        {
            return false;
        }
        long[] other = ((SecT283FieldElement) o).x;
        for (int i = 4; i >= 0; i--)
        {
            if (this.x[i] != other[i])
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getFieldSize()
    {
        return 283;
    }

    @Override
    public final int hashCode()
    {
        return Longs.hash(this.x, 5) ^ 0x2b33ab;
    }

    @Override
    public final boolean isOne()
    {
        long[] lArr = this.x;
        if (lArr[0] != 1)
        {
            return false;
        }
        for (int i = 1; i < 5; i++)
        {
            if (lArr[i] != 0)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero()
    {
        long j = 0;
        for (int i = 0; i < 5; i++)
        {
            j |= this.x[i];
        }
        return j == 0;
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement)
    {
        long[] array = new long[5];
        SecT283FieldOps.multiply(this.x, ((SecT283FieldElement) fieldElement).x, array);
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement multiplyPlusMultiply(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3)
    {
        // Computes this*b + c*d by adding the two unreduced products in ext and reducing once at
        // the end, rather than reducing each product separately.
        long[] bx = ((SecT283FieldElement) fieldElement).x;
        long[] cx = ((SecT283FieldElement) fieldElement2).x;
        long[] dx = ((SecT283FieldElement) fieldElement3).x;
        long[] ext = new long[9];
        long[] product = new long[10];
        SecT283FieldOps.multiplyWide(this.x, bx, product);
        SecT283FieldOps.addWide(ext, product, ext);
        long[] product2 = new long[10];
        SecT283FieldOps.multiplyWide(cx, dx, product2);
        SecT283FieldOps.addWide(ext, product2, ext);
        long[] array = new long[5];
        SecT283FieldOps.reduce(ext, array);
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement negate()
    {
        // In characteristic 2, -a equals a, so the element itself is returned.
        return this;
    }

    @Override
    public final FieldElement sqrt()
    {
        // Passes each word through Bits.spread, collects the upper 32 bits of the spread words
        // into odd, multiplies odd by SQRT_CONSTANT, then XORs in the lower 32 bits of the spread
        // words.
        long[] array = new long[5];
        long[] odd = new long[5];
        long[] lArr = this.x;
        long spread = Bits.spread(lArr[0]);
        long spread2 = Bits.spread(lArr[1]);
        odd[0] = spread >>> 32 | spread2 & ~0xffffffffL;
        long spread3 = Bits.spread(lArr[2]);
        long spread4 = Bits.spread(lArr[3]);
        odd[1] = spread3 >>> 32 | spread4 & ~0xffffffffL;
        long spread5 = Bits.spread(lArr[4]);
        odd[2] = spread5 >>> 32;
        SecT283FieldOps.multiply(odd, SecT283FieldOps.SQRT_CONSTANT, array);
        array[0] ^= spread & 0xffffffffL | spread2 << 32;
        array[1] ^= spread3 & 0xffffffffL | spread4 << 32;
        array[2] ^= 0xffffffffL & spread5;
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement square()
    {
        long[] array = new long[5];
        SecT283FieldOps.square(this.x, array);
        return new SecT283FieldElement(array);
    }

    @Override
    public final BigInteger toBigInteger()
    {
        byte[] bytes = new byte[40];
        for (int i = 0; i < 5; i++)
        {
            long word = this.x[i];
            if (word != 0L)
            {
                // (4 - i) << 3 places word i at byte offset 32 - 8i, so x[4] fills bytes 0..7 as
                // the most significant and x[0] fills bytes 32..39. Zero words are skipped because
                // the array starts zeroed.
                ByteUtils.longToBigEndian(word, bytes, 4 - i << 3);
            }
        }
        // Sign 1 keeps the value non-negative even when the top byte has its high bit set.
        return new BigInteger(1, bytes);
    }

    @Override
    public final boolean testBitZero()
    {
        return (this.x[0] & 1) != 0;
    }

    @Override
    public final FieldElement invert()
    {
        // Zero has no inverse. This check is also what makes divide fail for a zero divisor.
        if (isZero())
        {
            throw new IllegalStateException();
        }
        long[] result = new long[5];
        long[] tmp1 = new long[5];
        long[] tmp2 = new long[5];
        // A square-and-multiply chain that computes x^(2^283 - 2), the inverse in GF(2^283). tmp1
        // first becomes x^3 = x^(2^2-1). Each squareN by k followed by a multiply turns x^(2^k-1)
        // into x^(2^(2k)-1), and extra square-then-multiply-by-x steps give the exponents 2^17-1,
        // 2^35-1 and 2^141-1. The chain reaches 2^282-1, which is squared once more.
        SecT283FieldOps.square(this.x, tmp1);
        SecT283FieldOps.multiply(tmp1, this.x, tmp1);
        SecT283FieldOps.squareN(tmp1, tmp2, 2);
        SecT283FieldOps.multiply(tmp2, tmp1, tmp2);
        SecT283FieldOps.squareN(tmp2, tmp1, 4);
        SecT283FieldOps.multiply(tmp1, tmp2, tmp1);
        SecT283FieldOps.squareN(tmp1, tmp2, 8);
        SecT283FieldOps.multiply(tmp2, tmp1, tmp2);
        SecT283FieldOps.square(tmp2, tmp2);
        SecT283FieldOps.multiply(tmp2, this.x, tmp2);
        SecT283FieldOps.squareN(tmp2, tmp1, 17);
        SecT283FieldOps.multiply(tmp1, tmp2, tmp1);
        SecT283FieldOps.square(tmp1, tmp1);
        SecT283FieldOps.multiply(tmp1, this.x, tmp1);
        SecT283FieldOps.squareN(tmp1, tmp2, 35);
        SecT283FieldOps.multiply(tmp2, tmp1, tmp2);
        SecT283FieldOps.squareN(tmp2, tmp1, 70);
        SecT283FieldOps.multiply(tmp1, tmp2, tmp1);
        SecT283FieldOps.square(tmp1, tmp1);
        SecT283FieldOps.multiply(tmp1, this.x, tmp1);
        SecT283FieldOps.squareN(tmp1, tmp2, 141);
        SecT283FieldOps.multiply(tmp2, tmp1, tmp2);
        SecT283FieldOps.square(tmp2, result);
        return new SecT283FieldElement(result);
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement fieldElement, FieldElement fieldElement2)
    {
        // Computes this^2 + b*c the same way, summing the unreduced square and product before a
        // single reduce.
        long[] bx = ((SecT283FieldElement) fieldElement).x;
        long[] cx = ((SecT283FieldElement) fieldElement2).x;
        long[] ext = new long[9];
        long[] squared = new long[9];
        SecT283FieldOps.squareWide(this.x, squared);
        SecT283FieldOps.addWide(ext, squared, ext);
        long[] product = new long[10];
        SecT283FieldOps.multiplyWide(bx, cx, product);
        SecT283FieldOps.addWide(ext, product, ext);
        long[] array = new long[5];
        SecT283FieldOps.reduce(ext, array);
        return new SecT283FieldElement(array);
    }

    @Override
    public final FieldElement squareN(int i)
    {
        // A count below 1 means no squaring, so this element is returned unchanged.
        if (i < 1)
        {
            return this;
        }
        long[] array = new long[5];
        long[] lArr = this.x;
        SecT283FieldOps.squareN(lArr, array, i);
        return new SecT283FieldElement(array);
    }
}
