/*
 * Static helpers for range checks, byte-range comparison, hex formatting and 64-bit byte-order
 * reversal, plus the sentinel UNSET, which means "use the whole size".
 */
package com.walletconnect;

public final class ByteUtils {

    public static final DataBuffer.Cursor EMPTY_BUFFER = new DataBuffer.Cursor();

    public static final int UNSET;

    static {
        UNSET = -1234567890;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // ORing j2 and j3 catches either being negative in one test. Checking j - j2 < j3 avoids
        // the overflow that j2 + j3 could hit. Example: size 10, offset 4, count 7 throws, because
        // 6 < 7.
        if (((j2 | j3) < 0) || j2 > j || j - j2 < j3) {
            StringBuilder sb = StringBuilderUtils.newBuilder("size=", j, " offset=");
            sb.append(j2);
            sb.append(" byteCount=");
            sb.append(j3);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
    }

    public static final int valueOrSize(int i, ByteString2 byteString2) {
        t62.f(byteString2, "<this>");
        // UNSET stands for the full length of byteString2.
        return i == UNSET ? byteString2.size() : i;
    }

    public static final String toHex(byte b) {
        char[] digits = HexDigits.CHARS;
        // Masking with 0xf undoes sign extension, so byte -1 gives index 15 for both digits.
        return new String(new char[]{digits[(b >> 4) & 0xf], digits[b & 0xf]});
    }

    public static final boolean regionMatches(byte[] bArr, int i, int i2, byte[] bArr2, int i3) {
        t62.f(bArr, "a");
        t62.f(bArr2, "b");
        // A count of zero or less matches trivially. Otherwise no bounds check is done, so the
        // caller must keep both ranges inside their arrays.
        if (i3 <= 0) {
            return true;
        }
        int i4 = 0;
        while (bArr[i4 + i] == bArr2[i4 + i2]) {
            i4++;
            if (i4 >= i3) {
                return true;
            }
        }
        return false;
    }

    public static final long reverseBytes(long j) {
        // Reverses byte order, for example 0x0102030405060708 becomes 0x0807060504030201.
        return (j & 0xff) << 56 | ((0xff00000000000000L & j) >>> 56) | ((0x00ff000000000000L & j) >>> 40) | ((0x0000ff0000000000L & j) >>> 24) | ((0x000000ff00000000L & j) >>> 8) | ((0x00000000ff000000L & j) << 8) | ((0x0000000000ff0000L & j) << 24) | ((0x000000000000ff00L & j) << 40);
    }
}
