/*
 * An element of the binary field with 571-bit elements, stored as nine 64-bit words. Arithmetic
 * delegates to BinaryField571 routines that write into freshly allocated arrays, so every
 * operation returns a new element and leaves its operands untouched. In characteristic 2, addition
 * and subtraction coincide and negation is the identity. Combined operations such as
 * multiplyPlusProduct accumulate unreduced double-width products and reduce only once. Inversion,
 * square root, half-trace and trace are computed directly from the word representation.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class BinaryField571Element extends ECFieldElement.Base
{
    /**
     * The least significant word comes first. A 571-bit value uses all of words 0 to 7 and only
     * the low 59 bits of words[8], since 571 - 512 = 59.
     */
    public final long[] words;

    public BinaryField571Element(BigInteger x)
    {
        // Accepts values from 0 to 2^571 - 1. For example, 2^571 has bitLength 572 and is
        // rejected.
        if (x == null || x.signum() < 0 || x.bitLength() > 571)
        {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }

        this.words = Pack.bigIntegerToLongs(571, x);
    }

    public BinaryField571Element()
    {
        // A fresh nine-word array of zeros, which is the zero element.
        this.words = new long[9];
    }

    /**
     * Uses the given array directly as storage. It needs at least nine words, because the methods
     * index words[0] through words[8].
     */
    public BinaryField571Element(long[] words)
    {
        this.words = words;
    }

    @Override
    public final boolean isZero()
    {
        return Pack.isZero(words);
    }

    @Override
    public final boolean isOne()
    {
        long[] x = words;
        if (x[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 9; ++i)
        {
            if ((x[i] ^ 0L) != 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean testBitZero()
    {
        return (words[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        // Word i is written big-endian at byte offset (8 - i) * 8, so words[8] fills bytes 0–7 and
        // words[0] fills bytes 64–71. Zero words are skipped because the buffer starts as zeros,
        // and signum 1 keeps the result non-negative.
        byte[] bs = new byte[72];
        for (int i = 0; i < 9; ++i)
        {
            long w = words[i];
            if (w != 0L)
            {
                Pack.longToBigEndian(w, bs, (8 - i) << 3);
            }
        }
        return new BigInteger(1, bs);
    }

    @Override
    public final int getFieldSize()
    {
        return 571;
    }

    @Override
    public final ECFieldElement add(ECFieldElement b)
    {
        long[] z = new long[9];
        // b must be a BinaryField571Element. The sum is written into the new array z.
        BinaryField571.add(words, ((BinaryField571Element) b).words, z);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement addOne()
    {
        long[] z = new long[9];
        // Adding one flips bit 0 only, and the other eight words are copied unchanged.
        z[0] = words[0] ^ 1L;
        for (int i = 1; i < 9; ++i)
        {
            z[i] = words[i];
        }
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement b)
    {
        // Addition and subtraction are the same in F2^m
        return add(b);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement b)
    {
        long[] z = new long[9];
        BinaryField571.multiply(words, ((BinaryField571Element) b).words, z);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        // In characteristic 2, minus equals plus, so both methods compute this*b + x*y.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        long[] bb = ((BinaryField571Element) b).words;
        long[] xx = ((BinaryField571Element) x).words;
        long[] yy = ((BinaryField571Element) y).words;

        // Both products are XORed into the same 18-word buffer without reduction, and a single
        // reduce then brings the sum back to nine words.
        long[] tt = new long[18];
        BinaryField571.multiplyAddToExt(words, bb, tt);
        BinaryField571.multiplyAddToExt(xx, yy, tt);

        long[] z = new long[9];
        BinaryField571.reduce(tt, z);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y)
    {
        long[] xx = ((BinaryField571Element) x).words;
        long[] yy = ((BinaryField571Element) y).words;

        long[] tt = new long[18];
        long[] sq = new long[18];
        // tt starts at zero, so XORing sq into it copies this^2. Then x*y is added, and one reduce
        // produces this^2 + x*y.
        BinaryField571.squareExt(words, sq);
        for (int i = 0; i < 18; ++i)
        {
            tt[i] ^= sq[i];
        }
        BinaryField571.multiplyAddToExt(xx, yy, tt);

        long[] z = new long[9];
        BinaryField571.reduce(tt, z);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement b)
    {
        // A zero b makes invert throw, so division by zero surfaces as IllegalStateException.
        return multiply(b.invert());
    }

    @Override
    public final ECFieldElement negate()
    {
        // Every element is its own negative in characteristic 2.
        return this;
    }

    @Override
    public final ECFieldElement square()
    {
        long[] z = new long[9];
        BinaryField571.square(words, z);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement squarePow(int pow)
    {
        // A pow below 1 squares zero times and returns this unchanged. For example, pow 3 yields
        // this^8.
        if (pow < 1)
        {
            return this;
        }

        long[] z = new long[9];
        BinaryField571.squareN(words, z, pow);
        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement invert()
    {
        long[] z = new long[9];
        long[] x = words;
        // Zero has no inverse.
        if (Pack.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];

        // Builds the inverse by exponentiation along a fixed chain of squarings and
        // multiplications, with no division. t3 is reassigned at the 15-squaring step and used
        // again by the final multiply, so reordering these lines changes the result.
        BinaryField571.square(x, t3);
        BinaryField571.square(t3, t1);
        BinaryField571.square(t1, t2);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t1, t2, 2);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.multiply(t1, t3, t1);
        BinaryField571.squareN(t1, t2, 5);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t2, t2, 5);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t1, t2, 15);
        BinaryField571.multiply(t1, t2, t3);
        BinaryField571.squareN(t3, t1, 30);
        BinaryField571.squareN(t1, t2, 30);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t1, t2, 60);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t2, t2, 60);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t1, t2, 180);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.squareN(t2, t2, 180);
        BinaryField571.multiply(t1, t2, t1);
        BinaryField571.multiply(t1, t3, z);

        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement sqrt()
    {
        long[] z = new long[9];

        long[] ev = new long[9];
        long[] od = new long[9];

        // Split each word into its even and odd bits
        for (int i = 0, j = 0; i < 4; ++i)
        {
            long u0 = ArgbEvaluator.unshuffle(words[j++]);
            long u1 = ArgbEvaluator.unshuffle(words[j++]);
            // ev[i] collects 32 even-position bits from each of words 2i and 2i+1, placing the
            // higher word's bits on top. od[i] collects their odd-position bits in the same way.
            ev[i] = ((u1 << 32) | (u0 & 0xFFFFFFFFL));
            od[i] = ((u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L));
        }

        {
            // words[8] alone supplies the remaining even and odd bits, so ev[4] and od[4] stay
            // below 2^32.
            long u0 = ArgbEvaluator.unshuffle(words[8]);
            ev[4] = (u0 & 0xFFFFFFFFL);
            od[4] = (u0 >>> 32);
        }

        // The square root is ev + od * SQRT_CONSTANT, where ev and od are the even and odd bits
        // packed down to half width. Squaring is linear in characteristic 2, which is what makes
        // this split valid.
        BinaryField571.multiply(od, BinaryField571.SQRT_CONSTANT, z);
        BinaryField571.add(z, ev, z);

        return new BinaryField571Element(z);
    }

    @Override
    public final ECFieldElement halfTrace()
    {
        long[] z = new long[9];
        long[] tt = new long[18];
        long[] x = words;

        // z starts as a copy of x, which is the first term of the sum.
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
        z[7] = x[7];
        z[8] = x[8];

        // i runs 1, 3, …, 569, so the loop makes 285 passes. Each pass sets z = z^4 + x, so the
        // result is x + x^4 + x^16 + … + x^(4^285).
        for (int i = 1; i < 571; i += 2)
        {
            BinaryField571.squareExt(z, tt);
            BinaryField571.reduce(tt, z);
            BinaryField571.squareExt(z, tt);
            BinaryField571.reduce(tt, z);
            for (int j = 0; j < 9; ++j)
            {
                z[j] ^= x[j];
            }
        }

        return new BinaryField571Element(z);
    }

    @Override
    public final boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public final int trace()
    {
        long[] x = words;
        long x0 = x[0];
        long x8 = x[8];
        // Only bit 0, bit 561 (x8 >>> 49) and bit 569 (x8 >>> 57) determine the trace. Their XOR,
        // masked to one bit, is returned as 0 or 1.
        return (int) (x8 >>> 57 ^ (x0 ^ x8 >>> 49)) & 1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof BinaryField571Element))
        {
            return false;
        }

        BinaryField571Element other = (BinaryField571Element)obj;
        long[] x = words;
        long[] y = other.words;
        // Equality is decided word by word, from the top word down. An object of any other class
        // is never equal.
        for (int i = 8; i >= 0; --i)
        {
            if ((x[i]) != (y[i]))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Equal elements have equal words, so they hash alike. The constant is XORed onto the
        // array hash.
        return ArrayHasher.hash(words, 9) ^ 0x5724cc;
    }
}
