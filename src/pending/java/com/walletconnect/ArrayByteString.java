/*
 * Byte string backed by a whole byte array, from index 0 to its full length. Reads, length,
 * decoding, UTF-8 checking and writing all work on that array directly. equals compares lengths
 * first, then the a values of both objects, then the bytes one by one.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzje;
import com.google.android.gms.internal.measurement.zzjm;
import com.google.android.gms.internal.measurement.zzkn;

import java.nio.charset.Charset;

public class ArrayByteString extends LeafByteStringBase {
    public final byte[] bytes;

    public ArrayByteString(byte[] bArr) {
        // getClass() throws a NullPointerException for a null array at construction time.
        bArr.getClass();
        // The caller's array is stored without copying, so any later change to it shows through.
        this.bytes = bArr;
    }

    public void prepare() {
    }

    @Override
    public byte c(int i10) {
        return this.bytes[i10];
    }

    @Override
    public byte f(int i10) {
        return this.bytes[i10];
    }

    @Override
    public int h() {
        return this.bytes.length;
    }

    @Override
    public final ArrayByteString r() {
        int size = zzje.z(0, 47, h());
        // When the helper returns zero, the shared empty instance from zzje is returned instead of
        // a new slice.
        if (size == 0) {
            return zzje.b;
        }
        return new SlicedByteString(size, this.bytes);
    }

    @Override
    public final String t(Charset charset) {
        return new String(this.bytes, 0, h(), charset);
    }

    @Override
    public final void v(zzjm zzjmVar) {
        int size = h();
        ((ArrayOutputWriter) zzjmVar).writeBytes(size, this.bytes);
    }

    @Override
    public final int i(int i10, int i11) {
        byte[] bArr = this.bytes;
        Charset charset = zzkn.a;
        int i12 = i10;
        for (int i13 = 0; i13 < i11; i13++) {
            // Polynomial hash with multiplier 31, seeded by i10, over the first i11 bytes. For
            // example, seed 1 with bytes {2, 3} gives (1*31+2)*31+3 = 1026.
            i12 = (i12 * 31) + bArr[i13];
        }
        return i12;
    }

    @Override
    public final boolean x() {
        return Utf8Validator.isValid(0, h(), this.bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzje)) {
            return false;
        }
        if (h() != ((zzje) obj).h()) {
            return false;
        }
        if (h() == 0) {
            return true;
        }
        if (obj instanceof ArrayByteString) {
            ArrayByteString arrayByteString2 = (ArrayByteString) obj;
            int i10 = this.a;
            int i11 = arrayByteString2.a;
            // If both a values are non-zero and they differ, the result is unequal without
            // comparing any bytes.
            if (i10 != 0 && i11 != 0 && i10 != i11) {
                return false;
            }
            int size = h();
            if (size > arrayByteString2.h()) {
                throw new IllegalArgumentException("Length too large: " + size + h());
            }
            if (size > arrayByteString2.h()) {
                throw new IllegalArgumentException(StringJoin.join("Ran off end of other: 0, ", size, ", ", arrayByteString2.h()));
            }
            byte[] bArr = this.bytes;
            byte[] bArr2 = arrayByteString2.bytes;
            arrayByteString2.prepare();
            int i12 = 0;
            int i13 = 0;
            // Compares the bytes one by one and stops at the first mismatch.
            while (i12 < size) {
                if (bArr[i12] != bArr2[i13]) {
                    return false;
                }
                i12++;
                i13++;
            }
            return true;
        }
        // For any other zzje kind, the comparison is handed to the other object's equals.
        return obj.equals(this);
    }
}
