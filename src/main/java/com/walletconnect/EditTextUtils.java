/*
 * Collects unrelated static helpers and a callback. The numeric EditText helpers clean the field
 * text with textOrDefault and parse it as a double, so non-numeric text throws
 * NumberFormatException. The arithmetic helpers treat int[7] arrays as unsigned 224-bit numbers,
 * least significant word first. Each one computes a raw sum, difference or 14-word product, then
 * corrects it at most once against MODULUS, with addModulusOnce doing the subtraction. An instance
 * serves as a Task continuation and a connect callback that reports problems through error toasts.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alvalix.common.ConnectCallback;
import com.alvalix.common.model.Account;
import com.alvalix.common.model.ConnectError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.zendetor.api.infrastructure.db.table.WalletInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.ToastyUtil;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

import java.io.Closeable;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditTextUtils implements Continuation, ConnectCallback {
    // Words are stored least significant first.
    public static final int[] MODULUS = {1, 0, 0, -1, -1, -1, -1};
    public static final int[] MODULUS_EXT = {1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] MODULUS_EXT_INV = {-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};

    /**
     * Trims the text, then removes every remaining space character (not tabs), so " 1 2 " yields
     * "12"; an empty result returns defaultValue.
     */
    public static final String textOrDefault(EditText editText, String defaultValue) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String stripped = StringsKt.replace(StringsKt.trim((CharSequence) editText.getText().toString()).toString(), " ", "", false);
        return !TextUtils.isEmpty(stripped) ? stripped : defaultValue;
    }

    public static final void incrementText(EditText editText) {
        // Floors before adding, so "2.7" becomes 3 and an empty field becomes 1; the double-to-int
        // cast saturates at Integer.MAX_VALUE.
        editText.setText(String.valueOf((int) (Math.floor(Double.parseDouble(textOrDefault(editText, "0"))) + 1)));
    }

    public static final void decrementText(EditText editText) {
        double parseDouble = Double.parseDouble(textOrDefault(editText, "0"));
        // Zero, negative and empty (read as "0") fields stay unchanged, so decrementing never goes
        // below zero.
        if (parseDouble <= 0.0d) {
            return;
        }
        // Takes the ceiling before subtracting, so "2.3" becomes 2 and "0.5" becomes 0.
        editText.setText(String.valueOf((int) (Math.ceil(parseDouble) - 1)));
    }

    public static final void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.length());
    }

    public static void requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void checkCanRemove(boolean canRemove) {
        if (!canRemove) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
    }

    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    // Adds 2^224 - MODULUS to z, dropping the carry out of the top word.
    public static void addModulusOnce(int[] z) {
        // Subtracts 1 at word 0; a borrow (c0 >> 32 == -1) happens only when z[0] was zero, and it
        // ripples through words 1 and 2.
        long c0 = (z[0] & 0xffffffffL) - 1L;
        z[0] = (int) c0;
        long carry = c0 >> 32;
        if (carry != 0L) {
            long c1 = carry + (z[1] & 0xffffffffL);
            z[1] = (int) c1;
            long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
            z[2] = (int) c2;
            carry = c2 >> 32;
        }
        // Adds 1 at word 3 plus any borrow left over; together with the -1 at word 0 and the
        // dropped top carry, this subtracts MODULUS modulo 2^224, and a carry out of word 3 moves
        // on from word 4.
        long c3 = (0xffffffffL & z[3]) + 1L + carry;
        z[3] = (int) c3;
        if (c3 >> 32 != 0L) {
            Nat.incAt(7, z, 4);
        }
    }

    public static void squareAndReduce(int[] x, int[] z) {
        int[] wide = new int[14];
        Nat224.square(x, wide);
        reduceWide(wide, z);
    }

    public static void multiplyAndReduce(int[] x, int[] y, int[] z) {
        int[] wide = new int[14];
        Nat224.mul(x, y, wide);
        reduceWide(wide, z);
    }

    // Reduces a 14-word value into 7 words modulo MODULUS.
    public static void reduceWide(int[] wide, int[] z) {
        // Words 7 to 13 are folded into the low seven words with signed 64-bit accumulators, so
        // each >> 32 passes either a carry or a borrow to the next word.
        long x10 = wide[10] & 0xffffffffL;
        long x11 = wide[11] & 0xffffffffL;
        long x12 = wide[12] & 0xffffffffL;
        long x13 = wide[13] & 0xffffffffL;
        // The -1 in t0 raises word 0 and lowers word 3 by one; the +1 added to carry after word 6
        // cancels it.
        long t0 = (wide[7] & 0xffffffffL) + x11 - 1L;
        long t1 = (wide[8] & 0xffffffffL) + x12;
        long t2 = (wide[9] & 0xffffffffL) + x13;
        long s0 = (wide[0] & 0xffffffffL) - t0 + 0L;
        long z0 = s0 & 0xffffffffL;
        long s1 = (wide[1] & 0xffffffffL) - t1 + (s0 >> 32);
        int z1 = z[1] = (int) s1;
        long s2 = (wide[2] & 0xffffffffL) - t2 + (s1 >> 32);
        int z2 = z[2] = (int) s2;
        long s3 = (wide[3] & 0xffffffffL) + t0 - x10 + (s2 >> 32);
        long s4 = (wide[4] & 0xffffffffL) + t1 - x11 + (s3 >> 32);
        z[4] = (int) s4;
        long s5 = (wide[5] & 0xffffffffL) + t2 - x12 + (s4 >> 32);
        z[5] = (int) s5;
        long s6 = (wide[6] & 0xffffffffL) + x10 - x13 + (s5 >> 32);
        z[6] = (int) s6;
        // Whatever spills above word 6 is folded in again: it is subtracted at word 0 and added at
        // word 3, and any borrow ripples through words 1 and 2.
        long carry = (s6 >> 32) + 1L;
        long z3 = (s3 & 0xffffffffL) + carry;
        long c0 = z0 - carry;
        z[0] = (int) c0;
        long borrow = c0 >> 32;
        if (borrow != 0L) {
            long c1 = borrow + (z1 & 0xffffffffL);
            z[1] = (int) c1;
            long c2 = (c1 >> 32) + (0xffffffffL & z2);
            z[2] = (int) c2;
            z3 += c2 >> 32;
        }
        z[3] = (int) z3;
        // && binds tighter than ||, and Nat.incAt runs only when word 3 overflowed, so the
        // increment into words 4 to 6 happens inside this test. Testing z[6] == -1 first skips
        // gte, because the top word of MODULUS is all ones.
        if (z3 >> 32 != 0L && Nat.incAt(7, z, 4) != 0 || z[6] == -1 && Nat224.gte(z, MODULUS)) {
            addModulusOnce(z);
        }
    }

    /**
     * Subtracts word, read as unsigned, at word 0 and adds it at word 3, then corrects once. For
     * example, word = 1 with z all zero leaves words 0 to 2 all ones, word 3 at 0 and no carry.
     */
    public static void subtractWord(int word, int[] z) {
        long carry = 0;
        if (word != 0) {
            long w = ((long) word) & 4294967295L;
            long c0 = (z[0] & 4294967295L) - w;
            z[0] = (int) c0;
            long c = c0 >> 32;
            if (c != 0) {
                long c1 = c + (z[1] & 4294967295L);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 4294967295L);
                z[2] = (int) c2;
                c = c2 >> 32;
            }
            long c3 = c + ((z[3] & 4294967295L) + w);
            z[3] = (int) c3;
            carry = c3 >> 32;
        }
        if ((carry != 0 && Nat.incAt(7, z, 4) != 0) || (z[6] == -1 && Nat224.gte(z, MODULUS))) {
            addModulusOnce(z);
        }
    }

    public static void addMod(int[] x, int[] y, int[] z) {
        // Inputs below MODULUS give a sum below 2 * MODULUS, so one subtraction, triggered by a
        // carry out or a result at or above MODULUS, restores the range.
        if (Nat224.add(x, y, z) != 0 || (z[6] == -1 && Nat224.gte(z, MODULUS))) {
            addModulusOnce(z);
        }
    }

    public static void subtractMod(int[] x, int[] y, int[] z) {
        // A borrow means z wrapped below zero by 2^224; adding 1 at word 0 and subtracting 1 at
        // word 3, with the top borrow dropped, adds MODULUS modulo 2^224.
        if (Nat224.sub(x, y, z) != 0) {
            long c0 = (z[0] & 0xffffffffL) + 1L;
            z[0] = (int) c0;
            long carry = c0 >> 32;
            if (carry != 0L) {
                long c1 = carry + (z[1] & 0xffffffffL);
                z[1] = (int) c1;
                long c2 = (c1 >> 32) + (z[2] & 0xffffffffL);
                z[2] = (int) c2;
                carry = c2 >> 32;
            }
            long c3 = (0xffffffffL & z[3]) - 1L + carry;
            z[3] = (int) c3;
            if (c3 >> 32 != 0L) {
                Nat.decAt(7, z, 4);
            }
        }
    }

    /**
     * With no cause, a close failure propagates; with a cause, it is added to cause as a suppressed exception
     * instead of being thrown.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown itself, so this throw is never reached; a checked
            // exception from close() escapes without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static String interleave(String v1, String v2) {
        // v1 must be as long as v2 or exactly one longer; "ace" and "bd" give "abcde".
        int diff = v1.length() - v2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(v1.length() + v2.length());
        for (int i = 0; i < v1.length(); i++) {
            sb.append(v1.charAt(i));
            if (v2.length() > i) {
                sb.append(v2.charAt(i));
            }
        }
        return sb.toString();
    }

    public static int roundToInt(float v0) {
        // Rounds half away from zero: 2.5 gives 3, -2.5 gives -3, and -1.4 becomes -1.9, which
        // then truncates to -1.
        return (int) (v0 + (v0 < 0.0f ? -0.5f : 0.5f));
    }

    public static int sumElements(int[] integers) {
        int sum = 0;
        for (int value : integers) {
            sum += value;
        }

        return sum;
    }

    @Override
    public Object then(@NonNull Task task) throws ApiException {
        // A null result throws NullPointerException on unboxing; true completes the chained task
        // with null, false fails it with an ApiException.
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    @Override
    public void onConnected(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        String publicAddress = account.getPublicAddress();
        ParticleWallet companion = ParticleWallet.INSTANCE;
        WalletInfo walletInfo = companion.getWallet();
        Intrinsics.checkNotNull(walletInfo);
        // The comparison ignores case, and only a mismatch with the stored wallet's EOA shows an
        // error toast; checkNotNull above throws if no wallet is stored.
        if (!StringsKt.equals(publicAddress, WalletInfoExtKt.getEOA(walletInfo), true)) {
            String string = ParticleNetwork.INSTANCE.getContext().getString(R.string.pn_connect_address_error);
            Intrinsics.checkNotNullExpressionValue(string, "ParticleNetwork.context.\u2026pn_connect_address_error)");
            ToastyUtil.INSTANCE.showError(string);
        }
    }

    @Override
    public void onError(ConnectError connectError) {
        Intrinsics.checkNotNullParameter(connectError, "error");
        ToastyUtil.INSTANCE.showError(connectError.getMessage());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and any Throwable, checked or not,
        // is thrown unchanged.
        throw (T) thrown;
    }
}
