/*
 * Holds unrelated static helpers: a SharedPreferences reader and remover that require preferences
 * to be assigned first, a gzip file writer, a no-op handler registry, a debug-only logging hook,
 * and modular arithmetic on seven-word int arrays. The arithmetic builds on FieldArithmetic.
 * multiply and square write a 14-word product into a scratch array, then reduce folds the upper
 * seven words back into the lower seven, using the constant 6803 and a one-word shift, and
 * compares the result against MODULUS.
 */
package com.walletconnect;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class TokenDisplayUtils implements AnalyticsLogger, HandlerRegistry {
    public static SharedPreferences preferences;
    /**
     * Seven 32-bit words, least significant first (carries move from index 0 upward), compared
     * against results by addScalar and reduce.
     */
    public static final int[] MODULUS = {-6803, -2, -1, -1, -1, -1, -1};
    public static final int[] MODULUS_EXT = {46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1};
    public static final int[] MODULUS_EXT_NEG = {-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2};

    /**
     * Returns null for a missing key. If preferences was never assigned, it throws an
     * uninitialized-property exception instead of returning.
     */
    public static String getPreference(String str) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(str, null);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    public static void removePreference(String str) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove(str).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    /**
     * Copies the stream into a gzip file in 8 KB chunks and stops once read returns -1 at end of
     * stream.
     */
    public static void writeGzip(@NonNull File file, @Nullable InputStream inputStream) {
        try {
            byte[] buffer = new byte[8192];
            GZIPOutputStream gZIPOutputStream = null;
            try {
                gZIPOutputStream = new GZIPOutputStream(new FileOutputStream(file));
                int i;
                while (true) {
                    i = inputStream.read(buffer);
                    if (i <= 0) {
                        break;
                    }
                    gZIPOutputStream.write(buffer, 0, i);
                }
                // finish writes the gzip trailer before the stream is closed on the success path.
                gZIPOutputStream.finish();
            } catch (Throwable th) {
                // On failure the stream is still closed. A checked exception from close is dropped
                // so that the original throwable is the one rethrown.
                if (gZIPOutputStream != null) {
                    try {
                        gZIPOutputStream.close();
                    } catch (RuntimeException e2) {
                        throw e2;
                    } catch (Exception unused2) {
                    }
                }
                throw th;
            }
            try {
                gZIPOutputStream.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        } catch (Throwable th3) {
            // Rethrows checked exceptions such as IOException unchanged and undeclared, so callers
            // get them without a throws clause.
            throw sneakyThrow(th3);
        }
    }

    @Override
    public void registerHandler(EventHandler handler) {
    }

    @Override
    public void logEvent(@Nullable Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag. The bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Folds an overflow word back into the low words of a 7-word value and reduces it below the modulus.
     */
    public static void addScalar(int i, int[] iArr) {
        // Adds i times 6803 into word 0 and i into word 1, then carries upward. For example, i = 2
        // adds 13606 to word 0 and 2 to word 1.
        if (i != 0) {
            long j = i & 0xffffffffL;
            long j2 = (6803 & 0xffffffffL) * j + (iArr[0] & 0xffffffffL) + 0L;
            iArr[0] = (int) j2;
            long j3 = j + (iArr[1] & 0xffffffffL) + (j2 >>> 32);
            iArr[1] = (int) j3;
            long j4 = (j3 >>> 32) + (0xffffffffL & iArr[2]);
            iArr[2] = (int) j4;
            // A carry out of word 6 is folded back by adding 6803 once more.
            if ((j4 >>> 32 != 0L ? FieldArithmetic.propagateCarry(7, 3, iArr) : 0) != 0) {
                FieldArithmetic.addWordTo(7, 6803, iArr);
                return;
            }
        }
        // The cheap test iArr[6] == -1 skips the full comparison for most values. Only a value
        // that fits in seven words but is not below MODULUS gets 6803 added.
        if (iArr[6] != -1 || !FieldArithmetic.greaterOrEqual(iArr, MODULUS)) {
            return;
        }
        FieldArithmetic.addWordTo(7, 6803, iArr);
    }

    /**
     * The sum comes from FieldArithmetic.subtract into iArr3. When that call returns nonzero, 6803
     * is taken off the seven words of iArr3.
     */
    public static void add(int[] iArr, int[] iArr2, int[] iArr3) {
        if (FieldArithmetic.subtract(iArr, iArr2, iArr3) != 0) {
            FieldArithmetic.subtractWordFrom(7, 6803, iArr3);
        }
    }

    public static void multiply(int[] iArr, int[] iArr2, int[] iArr3) {
        int[] iArr4 = new int[14];
        FieldArithmetic.multiply(iArr, iArr2, iArr4);
        reduce(iArr4, iArr3);
    }

    public static void square(int[] iArr, int[] iArr2) {
        int[] iArr3 = new int[14];
        FieldArithmetic.square(iArr, iArr3);
        reduce(iArr3, iArr2);
    }

    /**
     * Squares i times in total, reducing after each squaring. Because the loop tests i only after
     * the first pass, i = 0 or less still squares once. Output may alias the input, since the
     * first square reads iArr before reduce writes iArr2.
     */
    public static void squareTimes(int[] iArr, int[] iArr2, int i) {
        int[] iArr3 = new int[14];
        FieldArithmetic.square(iArr, iArr3);
        while (true) {
            reduce(iArr3, iArr2);
            i--;
            if (i <= 0) {
                return;
            }
            FieldArithmetic.square(iArr2, iArr3);
        }
    }

    /**
     * Reduces a 14-word product to a 7-word value below the modulus.
     */
    public static void reduce(int[] iArr, int[] iArr2) {
        // First pass: each output word k gets input word k, plus 6803 times word k+7, plus word
        // k+6 for k from 1 up, plus the carry. So each high word H adds 6803·H at its position and
        // H one word higher.
        long j = 6803 & 0xffffffffL;
        long j2 = iArr[7] & 0xffffffffL;
        long j3 = j * j2 + (iArr[0] & 0xffffffffL) + 0L;
        int i = iArr2[0] = (int) j3;
        long j4 = iArr[8] & 0xffffffffL;
        long j5 = j * j4 + j2 + (iArr[1] & 0xffffffffL) + (j3 >>> 32);
        int i2 = iArr2[1] = (int) j5;
        long j6 = iArr[9] & 0xffffffffL;
        long j7 = j * j6 + j4 + (iArr[2] & 0xffffffffL) + (j5 >>> 32);
        int i3 = iArr2[2] = (int) j7;
        long j8 = iArr[10] & 0xffffffffL;
        long j9 = j * j8 + j6 + (iArr[3] & 0xffffffffL) + (j7 >>> 32);
        int i4 = iArr2[3] = (int) j9;
        long j10 = iArr[11] & 0xffffffffL;
        long j11 = j * j10 + j8 + (iArr[4] & 0xffffffffL) + (j9 >>> 32);
        iArr2[4] = (int) j11;
        long j12 = iArr[12] & 0xffffffffL;
        long j13 = j * j12 + j10 + (iArr[5] & 0xffffffffL) + (j11 >>> 32);
        iArr2[5] = (int) j13;
        long j14 = iArr[13] & 0xffffffffL;
        long j15 = j * j14 + j12 + (iArr[6] & 0xffffffffL) + (j13 >>> 32);
        iArr2[6] = (int) j15;
        // What is left over the top, the carry plus word 13, is at most about 33 bits. It is
        // folded in the same way, with its low half j17 and high half j19.
        long j16 = (j15 >>> 32) + j14;
        long j17 = j16 & 0xffffffffL;
        long j18 = j * j17 + (i & 0xffffffffL) + 0L;
        iArr2[0] = (int) j18;
        long j19 = j16 >>> 32;
        long j20 = j * j19 + j17 + (i2 & 0xffffffffL) + (j18 >>> 32);
        iArr2[1] = (int) j20;
        long j21 = j19 + (i3 & 0xffffffffL) + (j20 >>> 32);
        iArr2[2] = (int) j21;
        long j22 = (j21 >>> 32) + (i4 & 0xffffffffL);
        iArr2[3] = (int) j22;
        // The final fold either carries out past word 6, or, more rarely, leaves a value that is
        // not below MODULUS. Both cases are corrected by adding 6803.
        if ((j22 >>> 32 == 0L ? 0 : FieldArithmetic.propagateCarry(7, 4, iArr2)) != 0
                || iArr2[6] == -1 && FieldArithmetic.greaterOrEqual(iArr2, MODULUS)) {
            FieldArithmetic.addWordTo(7, 6803, iArr2);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
