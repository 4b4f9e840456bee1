/*
 * Wraps an int array as a key compared by content rather than by identity. The constructor copies
 * the array, so later changes to the caller's array don't alter the key's equality or hash.
 */
package com.walletconnect;

public final class IntArrayKey {
    public final int[] values;

    public IntArrayKey(int[] values) {
        int[] intArr = new int[values.length];
        System.arraycopy(values, 0, intArr, 0, values.length);
        this.values = intArr;
    }

    @Override
    public final boolean equals(Object obj) {
        int[] iArr;
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntArrayKey) {
            int[] iArr2 = ((IntArrayKey) obj).values;
            iArr = this.values;
            if (iArr != iArr2) {
                if (iArr == null || iArr2 == null || iArr.length != iArr2.length) {
                    return false;
                }
                int i = 0;
                while (i != iArr.length) {
                    if (iArr[i] != iArr2[i]) {
                        return false;
                    }
                    i++;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.values;
        if (iArr == null) {
            return 0;
        }
        int length = iArr.length + 1;
        // Folds from the last element down, starting at length+1. For {1,2}: 3*257 ^ 2 = 769, then
        // 769*257 ^ 1 = 197632. Overflow simply wraps.
        for (int i = iArr.length - 1; i >= 0; i--) {
            length = (iArr[i] ^ (length * 257));
        }
        return length;
    }
}
