/*
 * Appends a decoded value and then a scaled form of it to a StringBuilder. Subclasses define how
 * the raw value is written and how it is scaled, and the scaled number is always written with
 * leading zeros.
 */
package com.walletconnect;

public abstract class ZeroPaddedFormatter extends BaseSource {
    public abstract void appendValue(StringBuilder sb, int i);

    public abstract int scale(int i);

    public ZeroPaddedFormatter(BinaryBitmap2 binaryBitmap2) {
        super(binaryBitmap2);
    }

    public final void appendPadded(StringBuilder sb, int i, int i2) {
        // Reads an integer from the decoder field, which must be a ValueSource, over the range
        // given by the two arguments.
        int value = ((ValueSource) this.decoder).getValue(i, i2);
        appendValue(sb, value);
        int iScale = scale(value);
        // Left-pads the scaled value with zeros to six digits.
        for (int i3 = 100000; i3 >= 10; i3 /= 10) {
            // For a scaled value of 42, the divisors 100000, 10000, 1000 and 100 each give 0 and
            // 10 gives 4, so four zeros are added and "000042" results. A value above 999999 gets
            // no padding.
            if (iScale / i3 == 0) {
                sb.append('0');
            }
        }
        sb.append(iScale);
    }
}
