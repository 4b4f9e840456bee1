/*
 * Groups unrelated static helpers together with two small interface implementations. The string
 * helpers shorten long strings and turn prefixed hex amounts into plain decimal strings, all
 * parsing through formatWithMarkup2. The package helpers either delegate to a
 * CollectingFragmentProvider or gather a provider's fragments into a list. The int[] routines work
 * on twelve 32-bit words, least significant first: products and squares fill 24 words, reduce
 * folds them back to twelve, and reduceCarry may then apply the incrementModP correction.
 */
package com.walletconnect;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentSkipListMap;

public final class TextUtils2  implements Continuation,SortedMapFactory {
    public static final int[] emptyIntsFirst = {};
    public static final int[] emptyIntsSecond = {};
    // Modulus as twelve 32-bit words, least significant word first.
    public static final int[] offsets = {-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};

    public TextUtils2() {}

    public TextUtils2(int i) {}

    /**
     * Strings of up to 10 characters come back unchanged. For longer ones, "0x1234567890abcdef"
     * passes "0x123", "..." and "bcdef" to UrlJoiner.join.
     */
    public static String abbreviate(String str) {
        NullChecks.requireParam(str, "<this>");
        if (str.length() <= 10) {
            return str;
        }
        String strSubstring = str.substring(0, 5);
        NullChecks.requireValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String strSubstring2 = str.substring(str.length() - 5, str.length());
        NullChecks.requireValue(strSubstring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return UrlJoiner.join(strSubstring, "...", strSubstring2);
    }

    public static void logPushError(String message) {
        // Writes nothing unless the PushSdkConfig instance has debugLogging set; messages go to
        // the error log under the tag PUSH_SDK.
        if (PushSdkConfig.getInstance().debugLogging) {
            Log.e("PUSH_SDK", message);
        }
    }

    public static final ClassDescriptorResult findClassDescriptor(KotlinClassLookup finder, ClassIdentifier classId) {
        NullChecks.requireParam(finder, "<this>");
        NullChecks.requireParam(classId, "classId");
        KotlinClassLookup.Result result = finder.find(classId);
        ClassDescriptorResult descriptor = null;
        if (result != null) {
            // Null is returned both when find returns null and when it returns some Result other
            // than Found.
            KotlinClassLookup.Result.Found found = result instanceof KotlinClassLookup.Result.Found ? (KotlinClassLookup.Result.Found) result : null;
            if (found != null) {
                descriptor = found.value;
            }
        }
        return descriptor;
    }

    /**
     * Shifts 18 decimal places and keeps 9, so "0xde0b6b3a7640000" (10^18) becomes 1 before
     * DecimalFormatter.scale is applied.
     */
    public static String formatAmount(String amountHex) {
        return formatDecimal(18, 9, amountHex);
    }

    /**
     * i is the power of ten to divide by and i2 is passed to DecimalFormatter.scale. A zero amount
     * returns the literal "0" and skips both steps.
     */
    public static final String formatDecimal(int i, int i2, String str) {
        NullChecks.requireParam(str, "<this>");
        BigDecimal bigDecimal = new BigDecimal(formatWithMarkup2(str));
        if (bigDecimal.compareTo(BigDecimal.valueOf(0L)) == 0) {
            return "0";
        }
        // Dividing by a power of ten always terminates, so this divide without a MathContext does
        // not throw for a non-terminating expansion.
        BigDecimal bigDecimalDivide = bigDecimal.divide(BigDecimal.valueOf(Math.pow(10.0d, (double) i)));
        NullChecks.requireValue(bigDecimalDivide, "rs.divide(BigDecimal.val\u20260.pow(depow.toDouble())))");
        // toPlainString keeps the result out of exponent notation, so 1E-9 prints as 0.000000001.
        String plain = DecimalFormatter.scale(bigDecimalDivide, i2).toPlainString();
        NullChecks.requireValue(plain, "rs.divide(BigDecimal.val\u2026Decimals).toPlainString()");
        return plain;
    }

    public static final String formatWithMarkup(String str) {
        BigDecimal bigDecimal = new BigDecimal(formatWithMarkup2(str));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(0L);
        if (bigDecimal.compareTo(bigDecimalValueOf) == 0) {
            return "0";
        }
        // Multiplies by 1.3 before shifting nine places, so "0x3b9aca00" (10^9) becomes 1.3e9 and
        // then 1.3.
        BigDecimal bigDecimalMultiply = bigDecimal.multiply(BigDecimal.valueOf(1.3d));
        NullChecks.requireValue(bigDecimalMultiply, "rs.multiply(BigDecimal.valueOf(percent))");
        BigDecimal bigDecimalDivide = bigDecimalMultiply.divide(BigDecimal.valueOf(Math.pow(10.0d, (double) 9)));
        NullChecks.requireValue(bigDecimalDivide, "rs.divide(BigDecimal.val\u20260.pow(depow.toDouble())))");
        String plain = DecimalFormatter.scale(bigDecimalDivide, 9).toPlainString();
        NullChecks.requireValue(plain, "rs.divide(BigDecimal.val\u2026Decimals).toPlainString()");
        return plain;
    }

    public static final BigInteger formatWithMarkup2(String str) {
        NullChecks.requireParam(str, "<this>");
        // Drops the first two characters unconditionally. Input shorter than two characters throws
        // StringIndexOutOfBoundsException, and "0x" alone leaves an empty string that BigInteger
        // rejects with NumberFormatException.
        String strSubstring = str.substring(2, str.length());
        NullChecks.requireValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        RadixChecks.checkRadix(16);
        return new BigInteger(strSubstring, 16);
    }

    /**
     * A CollectingFragmentProvider appends straight into arrayList, while any other provider's
     * getFragments result is added in full. Existing list contents are kept.
     */
    public static final void collectPackageFragments(FragmentProvider provider, QualifiedName fqName, ArrayList arrayList) {
        NullChecks.requireParam(provider, "<this>");
        NullChecks.requireParam(fqName, "fqName");
        if (!(provider instanceof CollectingFragmentProvider)) {
            arrayList.addAll((Collection) provider.getFragments(fqName));
        } else {
            ((CollectingFragmentProvider) provider).collectFragments(fqName, arrayList);
        }
    }

    /**
     * Adds iArr and iArr2 into iArr3 over twelve words. Only when FieldArithmetic.add returns
     * nonzero does iArr3 receive the same low-word correction that incrementModP applies.
     */
    public static void decrementModP(int[] iArr, int[] iArr2, int[] iArr3) {
        if (FieldArithmetic.add(12, iArr, iArr2, iArr3) != 0) {
            long j = (iArr3[0] & 4294967295L) + 1;
            iArr3[0] = (int) j;
            long j2 = (iArr3[1] & 4294967295L) - 1 + (j >> 32);
            iArr3[1] = (int) j2;
            long j3 = j2 >> 32;
            if (j3 != 0) {
                long j4 = j3 + (iArr3[2] & 4294967295L);
                iArr3[2] = (int) j4;
                j3 = j4 >> 32;
            }
            long j5 = (iArr3[3] & 4294967295L) + 1 + j3;
            iArr3[3] = (int) j5;
            long j6 = ((iArr3[4] & 4294967295L) + 1) + (j5 >> 32);
            iArr3[4] = (int) j6;
            if ((j6 >> 32) != 0) {
                FieldArithmetic.incrementAt(12, 5, iArr3);
            }
        }
    }

    public static final ArrayList getPackageFragments(FragmentProvider provider, QualifiedName fqName) {
        NullChecks.requireParam(provider, "<this>");
        NullChecks.requireParam(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        collectPackageFragments(provider, fqName, arrayList);
        return arrayList;
    }

    /**
     * Adds the word pattern +1, -1, 0, +1, +1 to words 0 to 4 in place, with signed carries, and
     * sends a carry out of word 4 to FieldArithmetic.incrementAt from word 5. Starting from all
     * zeros, the first five words become 1, 0xFFFFFFFF, 0xFFFFFFFF, 0, 1: the borrow from word 1
     * ripples through word 2 and cancels the +1 at word 3.
     */
    public static void incrementModP(int[] iArr) {
        long j = (iArr[0] & 4294967295L) + 1;
        iArr[0] = (int) j;
        long j2 = (iArr[1] & 4294967295L) - 1 + (j >> 32);
        iArr[1] = (int) j2;
        long j3 = j2 >> 32;
        if (j3 != 0) {
            long j4 = j3 + (iArr[2] & 4294967295L);
            iArr[2] = (int) j4;
            j3 = j4 >> 32;
        }
        long j5 = (iArr[3] & 4294967295L) + 1 + j3;
        iArr[3] = (int) j5;
        long j6 = (iArr[4] & 4294967295L) + 1 + (j5 >> 32);
        iArr[4] = (int) j6;
        if ((j6 >> 32) != 0) {
            FieldArithmetic.incrementAt(12, 5, iArr);
        }
    }

    /**
     * A CollectingFragmentProvider answers directly, but for any other provider the full fragment
     * list is built just to test whether it is empty.
     */
    public static final boolean isPackageEmpty(FragmentProvider provider, QualifiedName fqName) {
        NullChecks.requireParam(provider, "<this>");
        NullChecks.requireParam(fqName, "fqName");
        return !(provider instanceof CollectingFragmentProvider) ? getPackageFragments(provider, fqName).isEmpty() : ((CollectingFragmentProvider) provider).isEmptyFor(fqName);
    }

    /**
     * The 24-word product goes into a fresh scratch array, and reduce then writes the twelve-word
     * result to iArr3.
     */
    public static void multiplyModP(int[] iArr, int[] iArr2, int[] iArr3) {
        int[] ext = new int[24];
        FieldArithmetic.multiply(iArr, iArr2, ext);
        reduce(ext, iArr3);
    }

    /**
     * Folds a 24-word value into twelve words by adding words 12 to 23 to the low words, and
     * subtracting them, in fixed combinations. Signed carries pass upward through the arithmetic
     * shifts, and reduceCarry finishes the carry left after word 11.
     */
    public static void reduce(int[] iArr, int[] iArr2) {
        long j = iArr[16] & 4294967295L;
        long j2 = iArr[17] & 4294967295L;
        long j3 = iArr[18] & 4294967295L;
        long j4 = iArr[19] & 4294967295L;
        long j5 = iArr[20] & 4294967295L;
        long j6 = iArr[21] & 4294967295L;
        long j7 = iArr[22] & 4294967295L;
        long j8 = iArr[23] & 4294967295L;
        // This -1 reaches words 0, 3 and 4 through j15 and word 1 through -j9, which subtracts one
        // copy of the reduceCarry pattern. The +1 added to the final carry below adds that copy
        // back.
        long j9 = (iArr[12] & 4294967295L) + j5 - 1;
        long j10 = (iArr[13] & 4294967295L) + j7;
        long j11 = (iArr[14] & 4294967295L) + j7 + j8;
        long j12 = (iArr[15] & 4294967295L) + j8;
        long j13 = j2 + j6;
        long j14 = j6 - j8;
        long j15 = j9 + j14;
        long j16 = j7 - j8;
        long j17 = (iArr[0] & 4294967295L) + j15;
        iArr2[0] = (int) j17;
        long j18 = (iArr[1] & 4294967295L) + j8 - j9 + j10 + (j17 >> 32);
        iArr2[1] = (int) j18;
        long j19 = (iArr[2] & 4294967295L) - j6 - j10 + j11 + (j18 >> 32);
        iArr2[2] = (int) j19;
        long j20 = (iArr[3] & 4294967295L) - j11 + j12 + j15 + (j19 >> 32);
        iArr2[3] = (int) j20;
        long j21 = (iArr[4] & 4294967295L) + j + j6 + j10 - j12 + j15 + (j20 >> 32);
        iArr2[4] = (int) j21;
        long j22 = (iArr[5] & 4294967295L) - j + j10 + j11 + j13 + (j21 >> 32);
        iArr2[5] = (int) j22;
        long j23 = (iArr[6] & 4294967295L) + j3 - j2 + j11 + j12 + (j22 >> 32);
        iArr2[6] = (int) j23;
        long j24 = (iArr[7] & 4294967295L) + j + j4 - j3 + j12 + (j23 >> 32);
        iArr2[7] = (int) j24;
        long j25 = (iArr[8] & 4294967295L) + j + j2 + j5 - j4 + (j24 >> 32);
        iArr2[8] = (int) j25;
        long j26 = (iArr[9] & 4294967295L) + j3 - j5 + j13 + (j25 >> 32);
        iArr2[9] = (int) j26;
        long j27 = (iArr[10] & 4294967295L) + j3 + j4 - j14 + j16 + (j26 >> 32);
        iArr2[10] = (int) j27;
        long j28 = (iArr[11] & 4294967295L) + j4 + j5 - j16 + (j27 >> 32);
        iArr2[11] = (int) j28;
        reduceCarry((int) ((j28 >> 32) + 1), iArr2);
    }

    /**
     * Adds carry times the pattern +1, -1, 0, +1, +1 to words 0 to 4; a zero carry skips this step
     * and leaves the overflow at 0.
     */
    public static void reduceCarry(int carry, int[] iArr) {
        long overflow;
        if (carry != 0) {
            long carryWord = carry & 4294967295L;
            long j = (iArr[0] & 4294967295L) + carryWord;
            iArr[0] = (int) j;
            long j2 = (iArr[1] & 4294967295L) - carryWord + (j >> 32);
            iArr[1] = (int) j2;
            long j3 = j2 >> 32;
            if (j3 != 0) {
                long j4 = j3 + (iArr[2] & 4294967295L);
                iArr[2] = (int) j4;
                j3 = j4 >> 32;
            }
            long j5 = (iArr[3] & 4294967295L) + carryWord + j3;
            iArr[3] = (int) j5;
            long j6 = carryWord + (iArr[4] & 4294967295L) + (j5 >> 32);
            iArr[4] = (int) j6;
            overflow = j6 >> 32;
        } else {
            overflow = 0;
        }
        // && binds before ||, so incrementAt runs, and changes iArr, only when overflow is
        // nonzero. The isAtLeast comparison with offsets runs only when that first branch is false
        // and word 11 is all ones.
        if (overflow != 0 && FieldArithmetic.incrementAt(12, 5, iArr) != 0 || iArr[11] == -1 && FieldArithmetic.isAtLeast(iArr, offsets, 12)) {
            incrementModP(iArr);
        }
    }

    public static void squareModP(int[] iArr, int[] iArr2) {
        int[] ext = new int[24];
        FieldArithmetic.square(iArr, ext);
        reduce(ext, iArr2);
    }

    /**
     * Performs at least one squaring even when i is 0 or negative; otherwise it performs i
     * squarings, each reduced into iArr2, so i=3 leaves x^8 in iArr2.
     */
    public static void squareRepeated(int[] iArr, int[] iArr2, int i) {
        int[] ext = new int[24];
        FieldArithmetic.square(iArr, ext);
        while (true) {
            reduce(ext, iArr2);
            i--;
            if (i <= 0) {
                return;
            } else {
                FieldArithmetic.square(iArr2, ext);
            }
        }
    }

    @Override
    public Object then(@NonNull Task task) {
        // Ignores the task and always returns null.
        return null;
    }

    @Override
    public Object newSortedMap() {
        // Each call returns a new, empty ConcurrentSkipListMap with natural ordering, so keys must
        // be non-null and mutually Comparable.
        return new ConcurrentSkipListMap<Object, Object>();
    }
}
