/*
 * Gathers unrelated static helpers in one class whose Lockable methods do nothing. Arithmetic
 * modulo 2^255 − 19 keeps values as eight little-endian 32-bit limbs: multiply and square write a
 * 16-limb product to scratch, fieldReduce folds it back, and reduceFinal subtracts the prime when
 * the result still reaches it. poly1305Mac builds a Poly1305 tag on 26-bit limbs through
 * readLeUnsignedInt, load26Bits and writeLeInt. The rest are base-36 codecs that keep leading zero
 * bytes, number, cache-directory and collection helpers, transaction data-binding adapters, and a
 * declaration-equivalence test that recurses through areEquivalent and checkEquivalent.
 */
package com.walletconnect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zendetor.api.infrastructure.db.table.TransInfo;
import com.zendetor.api.infrastructure.db.table.TransInfoInOutStatus;
import com.zendetor.api.infrastructure.net.data.resp.TransResultData;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.Constants;

import java.io.File;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class TransformUtils implements Lockable {

  /**
   * The prime 2^255 − 19 as little-endian limbs. The lowest limb −19 is 0xFFFFFFED, six all-ones
   * limbs follow, and the top limb Integer.MAX_VALUE leaves bit 255 clear. isGreaterOrEqual checks
   * against it before reduceFinal runs.
   */
  public static final int[] PRIME_25519_LIMBS = {-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
  public static final int[] EMPTY_INTS = {};

  /**
   * Three distinct instances with the same no-op behaviour; they are equal only to themselves,
   * since Object equality is identity.
   */
  public static final TransformUtils NO_OP_LOCK = new TransformUtils();
  public static final TransformUtils NO_OP_LOCK_ALT = new TransformUtils();
  public static final TransformUtils NO_OP_LOCK_DEFAULT = new TransformUtils();

  // Adds x and y into z, folding a carry out of the top limb back in
  public static void addReduce(int[] x, int[] y, int[] z)
  {
    if (FieldArithmetic.add(x, y, z) != 0)
    {
      long c = (z[0] & 0xFFFFFFFFL) - (long)19L;
      z[0] = (int)c;
      c >>= 32;
      if (c != 0)
      {
        c = FieldArithmetic.decrementAt(7, 1, z);
      }

      c += (z[7] & 0xFFFFFFFFL) + (long)0x80000000L;
      z[7] = (int)c;
    }
  }

  /**
   * Looks the key up in DescriptorCache.entries and calls DescriptorResolver.resolve on a miss.
   * Nothing is stored back by this method, so every miss resolves again.
   */
  public static final ResolvedDescriptor resolveClassDescriptor(DescriptorKey delegateSource) {
    Intrinsics.checkNotNullParameter(delegateSource, "<this>");
    ResolvedDescriptor resolved = (ResolvedDescriptor) DescriptorCache.entries.get(delegateSource);
    return resolved == null ? DescriptorResolver.resolve(delegateSource) : resolved;
  }

  /**
   * Mutates the caller's builder, setting its data to the Integer and its target to the view, then
   * enqueues a newly built request. The builder keeps those settings after the call.
   */
  public static void loadImageInto(ImageRequest.Builder builder, Integer num, ImageView imageView, ImageLoader imageLoader) {
    builder.data = num;
    builder.target(imageView);
    imageLoader.enqueue(builder.build());
  }

  /**
   * Logs one line at FINE through the shared TaskRunner logger, made of the queue name, the
   * formatted prefix and the task name. The string is assembled before Logger.fine checks whether
   * FINE is enabled.
   */
  public static final void logFine(final Task task, TaskQueue job, String messagePrefix) {
    String format;
    Logger logger = TaskRunner.logger;
    String logName = job.name;
    format = String.format("", Arrays.copyOf(new Object[]{messagePrefix}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    logger.fine(logName + " " + format + ": " + task.name);
  }

  /**
   * prepare runs on the state before the invalidated flag is set. The same wrapper is returned so
   * calls can be chained.
   */
  public static final InvalidatableWrapper markInvalidated(InvalidatableWrapper wrapper) {
      InvalidatableState state = wrapper.state;
      state.prepare();
      state.invalidated = true;
      return wrapper;
  }

  /**
   * Key bytes 0–15 give the clamped multiplier r in five 26-bit limbs, and key bytes 16–31 are
   * added to the final accumulator. Data is consumed in 16-byte blocks. For empty data the loop is
   * skipped and the tag equals key bytes 16–31. A key of any length other than 32 throws
   * IllegalArgumentException.
   */
  public static byte[] poly1305Mac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Limb i is bits 26i to 26i+25, read from byte floor(26i/8) and shifted by 26i mod 8; for
        // limb 1 that is offset 3, shift 2. The masks apply Poly1305 clamping. Limb 4 reads offset
        // 12 with shift 8, giving only bits 104–127, so it never touches byte 16.
        long r0 = load26Bits(0, 0, key) & 0x3ffffff;
        long r1 = load26Bits(3, 2, key) & 0x3ffff03;
        long r2 = load26Bits(6, 4, key) & 0x3ffc0ff;
        long r3 = load26Bits(9, 6, key) & 0x3f03fff;
        long r4 = load26Bits(12, 8, key) & 0x00fffff;

        // Because 2^130 ≡ 5 mod 2^130 − 5, a product term that lands at limb 5 or higher is folded
        // back by using r_j·5 in place of r_j.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;

        // One byte beyond the 16-byte window holds the pad for a full block.
        byte[] buffer = new byte[17];
        int offset = 0;
        while (offset < data.length) {
            int len = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, buffer, 0, len);
            // A full block puts the 0x01 pad in buffer[16], where it enters h4 as 2^128. A short
            // final block of length len puts it at byte len, and the bytes after it are zeroed so
            // data from the previous block can't carry over.
            buffer[len] = 0x01;

            if (len != 16) {
                Arrays.fill(buffer, len + 1, 17, (byte) 0);
            }
            h0 += load26Bits(0, 0, buffer);
            h1 += load26Bits(3, 2, buffer);
            h2 += load26Bits(6, 4, buffer);
            h3 += load26Bits(9, 6, buffer);
            h4 += load26Bits(12, 8, buffer) + ((long) buffer[16] << 24);
            // This is the product h·r mod 2^130 − 5. tmp_k collects every h_i·r_j with i + j ≡ k
            // mod 5, using s_j wherever i + j ≥ 5.
            long tmp0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long tmp1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            long tmp2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            long tmp3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            long tmp4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;
            // Carries ripple upward. The carry out of limb 4 is worth 2^130, so it re-enters limb
            // 0 times 5, and one more carry moves h0's overflow into h1.
            tmp1 += tmp0 >> 26;
            tmp2 += tmp1 >> 26;
            tmp3 += tmp2 >> 26;
            tmp4 += tmp3 >> 26;
            h0 = tmp0 & 0x3ffffff;
            h1 = tmp1 & 0x3ffffff;
            h2 = tmp2 & 0x3ffffff;
            h3 = tmp3 & 0x3ffffff;
            h4 = tmp4 & 0x3ffffff;
            h0 += (tmp4 >> 26) * 5;
            h1 += h0 >> 26;
            h0 = h0 & 0x3ffffff;
            offset += 16;
        }
        // After the last block one more carry pass runs, again folding the top carry into h0 times
        // 5.
        h2 += h1 >> 26;
        h1 = h1 & 0x3ffffff;
        h3 += h2 >> 26;
        h2 = h2 & 0x3ffffff;
        h4 += h3 >> 26;
        h3 = h3 & 0x3ffffff;
        h0 += (h4 >> 26) * 5;
        h4 = h4 & 0x3ffffff;
        h1 += h0 >> 26;
        h0 = h0 & 0x3ffffff;

        // Computes h + 5 − 2^130, which is h − p: 5 is added at the bottom, carries ripple, and
        // 2^26 is taken from the top limb. A negative result means h < p and h is kept; otherwise
        // h − p replaces it.
        long mask0 = h0 + 5;
        long mask1 = h1 + (mask0 >> 26);
        mask0 = mask0 & 0x3ffffff;
        long mask2 = h2 + (mask1 >> 26);
        mask1 = mask1 & 0x3ffffff;
        long mask3 = h3 + (mask2 >> 26);
        mask2 = mask2 & 0x3ffffff;
        long mask4 = h4 + (mask3 >> 26) - (1L << 26);
        mask3 = mask3 & 0x3ffffff;
        // The arithmetic shift spreads the sign bit, giving all ones when h < p and zero
        // otherwise, so the selection below uses masks instead of a branch.
        long negative = mask4 >> 63;
        h0 = (h0 & negative) | (mask0 & ~negative);
        h1 = (h1 & negative) | (mask1 & ~negative);
        h2 = (h2 & negative) | (mask2 & ~negative);
        h3 = (h3 & negative) | (mask3 & ~negative);
        h4 = (h4 & negative) | (mask4 & ~negative);
        // Repacks the five 26-bit limbs into four 32-bit words. Bits from 2^128 upward are
        // dropped, since the tag is taken mod 2^128.
        h0 = (h0 | (h1 << 26)) & 0xffffffffL;
        h1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        h2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        h3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;

        // Adds key bytes 16–31 as a 128-bit number, with carries passed between the 32-bit words.
        // The masks below discard the carry out of the top word.
        long tag0 = readLeUnsignedInt(16, key) + h0;
        long tag1 = readLeUnsignedInt(20, key) + h1 + (tag0 >> 32);
        long tag2 = readLeUnsignedInt(24, key) + h2 + (tag1 >> 32);
        long tag3 = readLeUnsignedInt(28, key) + h3 + (tag2 >> 32);
        tag0 = tag0 & 0xffffffffL;
        tag1 = tag1 & 0xffffffffL;
        tag2 = tag2 & 0xffffffffL;
        tag3 = tag3 & 0xffffffffL;
        // The tag is written little-endian, word 0 first.
        byte[] tag = new byte[16];
        writeLeInt(tag0, tag, 0);
        writeLeInt(tag1, tag, 4);
        writeLeInt(tag2, tag, 8);
        writeLeInt(tag3, tag, 12);
        return tag;
    }

  /**
   * Reverses encodeBase36: each leading '0' character before the last character becomes one
   * leading zero byte. For example "00a" parses to 10, giving [0x0A], and the two leading zeros
   * make [0x00, 0x00, 0x0A]. "0" yields an empty array and "00" yields [0x00]. An empty string or
   * a character outside base 36 makes the BigInteger constructor throw NumberFormatException.
   */
  public static byte[] decodeBase36(String s) {
    byte[] b = new BigInteger(s, 36).toByteArray();
    // 去掉 toByteArray 的符号字节（值为零时是唯一的那个字节）
    if (b[0] == 0) {
      b = Arrays.copyOfRange(b, 1, b.length);
    }

    // 查找原始字符串前导零的数量（最后一位属于数值本身）
    int leadingZeros = 0;
    for (int i = 0; i < s.length() - 1 && s.charAt(i) == '0'; i++) {
      leadingZeros++;
    }

    // 创建包含前导零的新数组
    byte[] result = new byte[b.length + leadingZeros];
    // The value bytes go after the prefix, which Java has already filled with zeros.
    System.arraycopy(b, 0, result, leadingZeros, b.length);

    return result;
  }

  /**
   * Treats data as an unsigned big-endian number, writes it in lowercase base 36, and adds one '0'
   * per leading zero byte so decodeBase36 can restore them. For example [0x00, 0x00, 0x0A] gives
   * "00a", an empty array gives "0", and [0x00] gives "00".
   */
  public static String encodeBase36(byte[] data) {
    // 使用BigInteger将byte[]转换成base36字符串
    String base36String = new BigInteger(1, data).toString(36);

    // 查找byte[]前面的零的数量
    int leadingZeros = 0;
    // Only zero bytes at the very front count. The BigInteger value already covers every byte
    // after the first non-zero one.
    while (leadingZeros < data.length && data[leadingZeros] == 0) {
      leadingZeros++;
    }

    // 在base36字符串前面添加零
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < leadingZeros; i++) {
      result.append("0");
    }
    result.append(base36String);

    return result.toString();
  }

  /**
   * Rounds j to the nearest thousand, million or billion, picking the unit by magnitude, and
   * passes the result to StringFormatter2.formatString. Positive values add half a unit before the
   * truncating division, so 1499 gives 1 and 1500 gives 2. The thresholds move a value that would
   * round to 1000 of one unit into the next unit: 999499 gives 999 thousands, while 999500 gives 1
   * million. Negative values subtract half a unit instead, and 0 takes the thousands branch and
   * gives 0.
   */
  public static final String formatCompactNumber(long j) {
    StringBuilder sb;
    if (j <= -999500000) {
      sb = new StringBuilder();
      sb.append((j - 500000000) / 1000000000);
      sb.append("");
    } else {
      if (j <= -999500) {
        sb = new StringBuilder();
        sb.append((j - 500000) / 1000000);
        sb.append("");
      } else {
        if (j <= 0) {
          sb = new StringBuilder();
          sb.append((j - 500) / 1000);
          sb.append("");
        } else {
          if (j >= 999500) {
            if (j < 999500000) {
              sb = new StringBuilder();
              sb.append((j + 500000) / 1000000);
              sb.append("");
            } else {
              sb = new StringBuilder();
              sb.append((j + 500000000) / 1000000000);
              sb.append("");
            }
          } else {
            sb = new StringBuilder();
            sb.append((j + 500) / 1000);
            sb.append("");
          }
        }
      }
    }
    String sb2 = sb.toString();
    Object[] objArr = {sb2};
    return StringFormatter2.formatString(objArr, 1, "", "format(format, *args)");
  }

  /**
   * Uses the external cache directory when storage reports mounted and WRITE_EXTERNAL_STORAGE is
   * granted. Otherwise it uses the internal cache directory. As a last resort it builds a path
   * under /data/data for the package.
   */
  public static File getCacheDirectory(Context context) {
    String str = "";
    // Only this first state query is guarded. A NullPointerException or
    // IncompatibleClassChangeError leaves the state empty, which fails the mounted test and leads
    // to the internal cache.
    try {
      str = Environment.getExternalStorageState();
    } catch (NullPointerException | IncompatibleClassChangeError unused) {
    }
    String str2 = str;
    File file = null;
    if ("mounted".equals(str2)) {
      int writePermission = context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
      boolean isWritable = (writePermission == PackageManager.PERMISSION_GRANTED);
      if (isWritable) {
        // Repeats the mount and permission checks using the platform constant. The internal-cache
        // branch here is reached only if the state or the permission changes between the two
        // checks.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && (context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
          file = context.getExternalCacheDir();
        } else {
          file = context.getCacheDir();
        }
      }
    }
    // Covers a null from getExternalCacheDir, and also the unmounted or unwritable cases, where
    // file was never assigned.
    if (file == null) {
      file = context.getCacheDir();
    }
    // If even the internal cache directory is null, a File is built from the package path and a
    // warning is logged. The directory itself isn't created here.
    if (file == null) {
      String str3 = "/data/data/" + context.getPackageName() + "/cache/";
      Log.w("", "Can't define system cache directory! '%s' will be used. " + str3);
      file = new File(str3);
    }
    return file;
  }

  // Reduces the 512-bit product in xx modulo 2^255 - 19 into z
  public static void fieldReduce(int[] xx, int[] z)
  {
    // xx holds a 16-limb product. Since 2^255 ≡ 19 mod p, the value is split into its bits from
    // 255 up (H) and the low eight limbs (L) and replaced by 19·H + L. xx[7] is saved because its
    // top bit is bit 255.
    int xx07 = xx[7];
    int c = xx07;
    // Shifts xx right by 255 bits into z: each output limb takes the top bit of the limb below and
    // the low 31 bits of the next limb, so z ends up holding H.
    for (int i = 0; i < 8; ++i)
    {
      int prev = c;
      c = xx[8 + i];
      z[0 + i] = (prev >>> 31) | (c << 1);
    }

    final long f = (long)19L & 0xFFFFFFFFL;
    long acc = 0;
    int c1 = xx[0];
    // Each step forms z[i]·19 + xx[i] plus the previous carry, keeps the low 32 bits, and leaves
    // the carry in acc. The xx limbs here still include bit 255, which H has already counted.
    acc += (z[0] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[0] = (int)acc;
    acc >>>= 32;
    c1 = xx[1];
    acc += (z[1] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[1] = (int)acc;
    acc >>>= 32;
    c1 = xx[2];
    acc += (z[2] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[2] = (int)acc;
    acc >>>= 32;
    c1 = xx[3];
    acc += (z[3] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[3] = (int)acc;
    acc >>>= 32;
    c1 = xx[4];
    acc += (z[4] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[4] = (int)acc;
    acc >>>= 32;
    c1 = xx[5];
    acc += (z[5] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[5] = (int)acc;
    acc >>>= 32;
    c1 = xx[6];
    acc += (z[6] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    z[6] = (int)acc;
    acc >>>= 32;
    c1 = xx[7];
    acc += (z[7] & 0xFFFFFFFFL) * f + (c1 & 0xFFFFFFFFL);
    int z7 = (int)acc;
    z[7] = z7;
    acc >>>= 32;

    // Folds the bits at and above 2^255 back in, multiplied by 19
    int carry = ((z7 >>> 31) - (xx07 >>> 31) + ((int)acc << 1)) * 19;
    // The carry counts every bit at or above 2^255 of the new sum: bit 255 of z7 plus twice the
    // leftover acc, minus bit 255 of xx[7], which was counted in both H and L. Nineteen times that
    // count goes into the lower limbs, and the top limb keeps its low 31 bits plus the value
    // addWordTo returns.
    z[7] = FieldArithmetic.addWordTo(7, carry, z) + (z7 & 0x7FFFFFFF);

    // The folded value can still reach p, so one conditional subtraction through reduceFinal
    // finishes the reduction.
    if (FieldArithmetic.isGreaterOrEqual(z, PRIME_25519_LIMBS))
    {
      reduceFinal(z);
    }
  }

  /**
   * Reduces z + by·2^256. Since 2^256 = 2·2^255 ≡ 38, by is doubled and z's bit 255 is ORed into
   * the freed low bit. That count times 19 is added to the lower limbs, and the top limb keeps
   * only its low 31 bits.
   */
  public static void multiplyByInt(int by, int[] z) {
      int z7 = z[7];
      z[7] = FieldArithmetic.addWordTo(7, (by << 1 | z7 >>> 31) * 19, z) + (z7 & 0x7FFFFFFF);
      if (FieldArithmetic.isGreaterOrEqual(z, PRIME_25519_LIMBS)) {
          reduceFinal(z);
      }
  }

  // Subtracts the prime 2^255 - 19 from z
  public static void reduceFinal(int[] z)
  {
    // Subtracting p is done by adding 19 and then 2^255. With z ≥ p, z + 19 has bit 255 set, so
    // adding 2^31 to the top limb clears it and the carry out of the int is lost, leaving z − p.
    // Callers test z ≥ p before calling.
    long c = (z[0] & 0xFFFFFFFFL) + 19L;
    z[0] = (int)c;
    c >>= 32;
    if (c != 0)
    {
      c = FieldArithmetic.incrementAt(7, (int)c, z);
    }

    c += (z[7] & 0xFFFFFFFFL) + 0x80000000L;
    z[7] = (int)c;
  }

  /**
   * Writes the low 32 bits of n as four little-endian bytes at outOff to outOff+3; higher bits of
   * n are ignored.
   */
  public static void writeLeInt(long n, byte[] output, int outOff) {
    for (int i = 0; i < 4; i++) {
      output[outOff + i] = (byte) (0xFF & n);
      n >>= 8;
    }
  }

  /**
   * Writes FieldArithmetic.shiftUpBit's result for n into z, then subtracts p once if that result
   * reaches it.
   */
  public static void multiplyScalar(int[] n, int[] z) {
    FieldArithmetic.shiftUpBit(8, 0, n, z);
    if (FieldArithmetic.isGreaterOrEqual(z, PRIME_25519_LIMBS)) {
      reduceFinal(z);
    }
  }

  /**
   * Forms the full 512-bit product in a fresh 16-limb scratch array, then reduces it into z.
   */
  public static void multiply(int[] x, int[] y, int[] z)
  {
    int[] tt = new int[16];
    FieldArithmetic.multiply(x, y, tt);
    fieldReduce(tt, z);
  }

  /**
   * Returns "-" for SEND and "+" for every other direction, including RECEIVE and UNKNOWN, and
   * sets the text colour in each branch.
   */
  public static String applySignColor(TextView textView, TransInfo transInfo) {
      String str = "";
      if (TransInfoHelper.getInOutStatus(transInfo) == TransInfoInOutStatus.SEND) {
          textView.setTextColor(Color.parseColor(""));
          str = "-";
      } else {
          textView.setTextColor(Color.parseColor(""));
          str = "+";
      }
      return str;
  }

  /**
   * Picks the icon in priority order. A "failed" status comes first; then an "unknown" type or an
   * UNKNOWN direction gives the protocol icon; then SEND and RECEIVE give the out and in icons.
   * Any other direction returns without setting an image, so the view keeps what it showed before.
   */
  @BindingAdapter("tokentrans_status")
  public static final void bindTokenStatusIcon(ImageView imageView, TransInfo transInfo) {
      int i;
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(transInfo, "transInfo");

      if (Intrinsics.areEqual(transInfo.getStatus(), "failed")) {
          i = R.drawable.pn_ic_token_fail;
      } else if (!Intrinsics.areEqual(transInfo.getType(), "unknown")
              && TransInfoHelper.getInOutStatus(transInfo) != TransInfoInOutStatus.UNKNOWN) {
          if (TransInfoHelper.getInOutStatus(transInfo) == TransInfoInOutStatus.SEND) {
              i = R.drawable.pn_ic_token_out;
          } else if (TransInfoHelper.getInOutStatus(transInfo) == TransInfoInOutStatus.RECEIVE) {
              i = R.drawable.pn_ic_token_in;
          } else {
              return;
          }
      } else {
          i = R.drawable.pn_ic_token_protocol;
      }
      imageView.setImageResource(i);
  }

  /**
   * Sets the amount text by transaction type. Types other than Unknown, TransferSol and
   * TransferToken leave the text untouched. With requireAll = false the adapter runs even when
   * only some of the listed attributes are set.
   */
  @BindingAdapter(requireAll = false, value = {"trans_amount", "trans_amount_decimals"})
  public static final void bindTransAmount(TextView textView, TransInfo transInfo) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      String type = transInfo.getType();
      // Unknown transfers blank the text.
      if (Intrinsics.areEqual(TransInfo.Type.Unknown.getValue(), type)) {
          textView.setText("");
          textView.setTextColor(Color.parseColor(""));
      } else if (Intrinsics.areEqual(TransInfo.Type.TransferSol.getValue(), type)) {
          String strApplySignColor = TransformUtils.applySignColor(textView, transInfo);
          DecimalFormat decimalFormat = BalanceFormatter.decimalFormat;
          TransResultData data = transInfo.getData();
          Intrinsics.checkNotNull(data);
          Long lamportsTransfered = data.getLamportsTransfered();
          Intrinsics.checkNotNull(lamportsTransfered);
          // The magnitude comes from BigInteger.abs, so even Long.MIN_VALUE gives a positive
          // amount, and the sign comes from applySignColor instead. A null data object or a null
          // lamport count throws NullPointerException from Intrinsics.checkNotNull.
          BigInteger bigIntegerAbs = BigInteger.valueOf(lamportsTransfered.longValue()).abs();
          Intrinsics.checkNotNullExpressionValue(bigIntegerAbs, "valueOf(transInfo.data!!\u2026mportsTransfered!!).abs()");
          textView.setText(BalanceFormatter.formatAmount(bigIntegerAbs, Constants.INSTANCE.getSolDecimals(), strApplySignColor, "", 9));
      } else if (Intrinsics.areEqual(TransInfo.Type.TransferToken.getValue(), type)) {
          TransResultData data2 = transInfo.getData();
          // Falls back to UNKNOWN when the data, the symbol or its text is missing or empty. A
          // null data object doesn't throw at this point, but the checks on amount and decimals
          // below do.
          String strOrEmpty = "UNKNOWN";
          if (data2 != null) {
              String symbol = data2.getSymbol();
              if (symbol != null) {
                  strOrEmpty = TextUtils.isEmpty(symbol) ? "UNKNOWN" : symbol;
              }
          }
          String strApplySignColor2 = TransformUtils.applySignColor(textView, transInfo);
          DecimalFormat decimalFormat2 = BalanceFormatter.decimalFormat;
          TransResultData data3 = transInfo.getData();
          Intrinsics.checkNotNull(data3);
          Long amountTransfered = data3.getAmountTransfered();
          Intrinsics.checkNotNull(amountTransfered);
          BigInteger bigIntegerAbs2 = BigInteger.valueOf(amountTransfered.longValue()).abs();
          Intrinsics.checkNotNullExpressionValue(bigIntegerAbs2, "valueOf(transInfo.data!!.amountTransfered!!).abs()");
          TransResultData data4 = transInfo.getData();
          Intrinsics.checkNotNull(data4);
          Integer decimals = data4.getDecimals();
          Intrinsics.checkNotNull(decimals);
          // The symbol goes after a space, and the token's own decimals are used, while SOL
          // transfers use the SOL decimals from Constants.
          textView.setText(BalanceFormatter.formatAmount(bigIntegerAbs2, decimals.intValue(), strApplySignColor2, " ".concat(strOrEmpty), 9));
      }
  }

  /**
   * Shows the first five and last five characters around an ellipsis, so abcdefghijkl becomes
   * abcde...hijkl. A signature shorter than five characters makes substring throw
   * StringIndexOutOfBoundsException, and one of five to nine characters repeats some characters in
   * both halves.
   */
  @BindingAdapter("trans_signature_format")
  public static final void bindSignatureShort(TextView textView, TransInfo transInfo) {
      Intrinsics.checkNotNullParameter(textView, "textView");
      String signature = transInfo.getSignature();
      textView.setText(signature.substring(0, 5) + "..." + signature.substring(signature.length() - 5, signature.length()));
  }

  /**
   * Null objects are skipped, so the collection only gains non-null elements.
   */
  public static final void addIfNotNull(Object obj, AbstractCollection collection) {
    if (obj != null) {
      collection.add(obj);
    }
  }

  /**
   * Empty input returns the shared EmptyList instance, and one element is passed to
   * ListFactory.listOf. Two or more elements return the same ArrayList after trimToSize, not a
   * copy, so changes made through the caller's reference show in the result.
   */
  public static final List toUnmodifiableList(ArrayList arrayList) {
    List list = arrayList;
    int size = arrayList.size();
    if (size != 0) {
      if (size != 1) {
        arrayList.trimToSize();
      } else {
        list = ListFactory.listOf(CollectionUtils.first(arrayList));
      }
    } else {
      list = EmptyList.INSTANCE;
    }
    return list;
  }

  /**
   * Builds a key of the form fullName:qualifierValue:scopeQualifier. The middle part is empty when
   * the qualifier or its value is null, and scopeQualifier enters through string conversion. A
   * null clazz or scopeQualifier fails the parameter checks and throws.
   */
  public static final String buildInstanceKey(ClassReference clazz,
                                              Qualifier qualifier,
                                              Qualifier scopeQualifier) {
    String str;
    Intrinsics.checkNotNullParameter(clazz, "clazz");
    Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
    if (qualifier == null || (str = qualifier.getValue()) == null) {
      str = "";
    }
    return ClassNames.fullNameOf(clazz) + ":" + str + ":" + scopeQualifier;
  }

  /**
   * A null context gives false instead of throwing; otherwise the result is the is_rtl boolean
   * resource.
   */
  public static boolean isRtl(Context context) {
    return context != null && context.getResources().getBoolean(com.meta.avive.R.bool.is_rtl);
  }

  /**
   * Reads four little-endian bytes at offset, shifts right by shift and keeps 26 bits; offset 3
   * with shift 2 yields bits 26–51 of the array. Bytes offset to offset+3 must exist.
   */
  public static long load26Bits(int offset, int shift, byte[] data) {
    return readLeUnsignedInt(offset, data) >> shift & 0x3ffffffL;
  }

  /**
   * Assembles bytes offset to offset+3 little-endian. Masking each byte with 0xff stops sign
   * extension, so the result lies between 0 and 2^32 − 1.
   */
  public static long readLeUnsignedInt(int offset, byte[] data) {
    return ((data[offset] & 0xffL)
            | ((data[1 + offset] & 0xffL) << 8)
            | ((data[2 + offset] & 0xffL) << 16)
            | ((data[3 + offset] & 0xffL) << 24))
            & 0xffff_ffffL;
  }

  /**
   * Collections.singleton gives an immutable one-element set that may hold null.
   */
  public static final Set singletonSet(Object element) {
    Set singleton = Collections.singleton(element);
    Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
    return singleton;
  }

  /**
   * No arguments give the shared EmptySet instance; otherwise the array goes to
   * ArrayConversions.toSet.
   */
  public static final Set varargSet(Object... xx) {
    return xx.length > 0 ? ArrayConversions.toSet(xx) : EmptySet.INSTANCE;
  }

  /**
   * Compares two declarations by kind. Classes match on type constructors, and type parameters go
   * to isEquivalentCallable. Callables match when identical, or when all of these hold: names
   * agree; expect flags agree where that check applies; they sit in different containers, or
   * copies are allowed and share an original source; neither is local; their containers are
   * equivalent; and each is overridable by the other. Package fragments compare by qualified name,
   * and anything else by equality.
   */
  public boolean areEquivalent(Declaration a, Declaration b,
                               boolean allowCopesOfObjects,
                               boolean equivalentCallables) {
    if (a instanceof ClassDeclaration && b instanceof ClassDeclaration) {
      return Intrinsics.areEqual(((ClassDeclaration) a).getTypeConstructor(), ((ClassDeclaration) b).getTypeConstructor());
    }
    if (a instanceof TypeParameterDeclaration && b instanceof TypeParameterDeclaration) {
      return isEquivalentCallable(
              (TypeParameterDeclaration) a,
              (TypeParameterDeclaration) b,
              allowCopesOfObjects,
              DefaultCallableEquivalence.INSTANCE
      );
    }
    if (a instanceof CallableDeclaration && b instanceof CallableDeclaration) {
      CallableDeclaration first = (CallableDeclaration) a;
      CallableDeclaration second = (CallableDeclaration) b;
      TypeRefiner.Default kotlinTypeRefiner = TypeRefiner.Default.INSTANCE;
      Intrinsics.checkNotNullParameter(first, "");
      Intrinsics.checkNotNullParameter(second, "");
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      if (!Intrinsics.areEqual(first, second)) {
        if (!Intrinsics.areEqual(first.getName(), second.getName())) {
          return false;
        }
        // The expect check applies only when equivalentCallables is set and both sides are
        // members. Two such members that differ in isExpect return false.
        if (!equivalentCallables || !(first instanceof MemberDeclaration) || !(second instanceof MemberDeclaration) ||
                ((MemberDeclaration) first).isExpect() == ((MemberDeclaration) second).isExpect()) {
          if (Intrinsics.areEqual(first.getContainingDeclaration(), second.getContainingDeclaration())) {
            // Copies from the same owner only match when allowed and they share one source
            if (allowCopesOfObjects &&
                    Intrinsics.areEqual(getOriginalSource(first), getOriginalSource(second))) {

            } else {
              return false;
            }
          }
          // A local declaration on either side fails at once. When checkEquivalent finds a
          // callable container, the decision goes to AlwaysFalseComparator instead of a recursive
          // comparison.
          if (DeclarationUtils.isLocal(first) ||
                  DeclarationUtils.isLocal(second) ||
                  !checkEquivalent(first,
                          second,
                          AlwaysFalseComparator.INSTANCE,
                          allowCopesOfObjects)) {
            return false;
          } else {
            // Overridability must hold in both directions, first by second and second by first,
            // using axioms built from this pair and the allowCopesOfObjects flag.
            EquivalenceAxioms axioms = new EquivalenceAxioms(first, second, allowCopesOfObjects);
            OverridingChecker checker = new OverridingChecker(axioms, kotlinTypeRefiner, TypePreparator.Default.INSTANCE);
            OverridingChecker.CompatibilityInfo.Result firstToSecond = checker.isOverridableBy(first, second, null, true).getResult();
            OverridingChecker.CompatibilityInfo.Result overridable = OverridingChecker.CompatibilityInfo.Result.OVERRIDABLE;
            if (firstToSecond != overridable ||
                    checker.isOverridableBy(second, first, null, true).getResult() != overridable) {
              return false;
            }
          }
        } else {
          return false;
        }
      }
      return true;
    } else {
      Object left = a;
      Object right = b;
      // Package fragments compare by fully qualified name, so two fragment objects for the same
      // package match; everything else uses Intrinsics.areEqual.
      if (a instanceof PackageFragment && b instanceof PackageFragment) {
        left = ((PackageFragment) a).getFqName();
        right = ((PackageFragment) b).getFqName();
      }
      return Intrinsics.areEqual(left, right);
    }
  }

  /**
   * Identical parameters match. Otherwise they must sit in different containers that pass
   * checkEquivalent with the given callback, and they must share the same index. Two distinct
   * parameters of the same container return false.
   */
  public boolean isEquivalentCallable(TypeParameterDeclaration a, TypeParameterDeclaration b,
                                      boolean allowCopesOfObjects,
                                      BinaryFunction equivalentCallables) {
    Intrinsics.checkNotNullParameter(a, "");
    Intrinsics.checkNotNullParameter(b, "");
    Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
    if (Intrinsics.areEqual(a, b)) {
      return true;
    }
    if (Intrinsics.areEqual(a.getContainingDeclaration(), b.getContainingDeclaration())) {
      return false;
    }
    if (!checkEquivalent(a, b, equivalentCallables, allowCopesOfObjects)) {
      return false;
    }
    if (a.getIndex() != b.getIndex()) {
      return false;
    }
    return true;
  }

  /**
   * Compares the containers of both declarations. If neither container is a CallableMember, the
   * comparison recurses through areEquivalent with equivalentCallables set. If either is, the
   * supplied callback decides and its Boolean result is unboxed.
   */
  public boolean checkEquivalent(Declaration first, Declaration second,
                                 BinaryFunction equivalentCallables,
                                 boolean allowCopesOfObjects) {
    Declaration af = first.getContainingDeclaration();
    Declaration bf = second.getContainingDeclaration();
    if (!(af instanceof CallableMember) && !(bf instanceof CallableMember)) {
      return areEquivalent(af, bf, allowCopesOfObjects, true);
    } else {
      return ((Boolean) equivalentCallables.invoke(af, bf)).booleanValue();
    }
  }

  /**
   * Follows fake-override chains: while the declaration is a FAKE_OVERRIDE member, the walk moves
   * to the one declaration it overrides, then returns the source of the first declaration that
   * isn't a fake override. If CollectionUtils.singleOrNull returns null, the walk ends with null.
   */
  public static SourceElement getOriginalSource(CallableDeclaration descriptor) {
    while (descriptor instanceof CallableMember) {
      CallableMember memberDescriptor = (CallableMember) descriptor;
      if (memberDescriptor.getKind() != CallableMember.Kind.FAKE_OVERRIDE) {
        break;
      }
      Collection overriddenDescriptors = memberDescriptor.getOverriddenDescriptors();
      Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
      descriptor = (CallableMember) CollectionUtils.singleOrNull(overriddenDescriptors);
      if (descriptor == null) {
        return null;
      }
    }
    return descriptor.getSource();
  }

  /**
   * Squares x into z through a 16-limb scratch product and fieldReduce.
   */
  public static void square(int[] x, int[] z)
  {
    int[] tt = new int[16];
    FieldArithmetic.square(x, tt);
    fieldReduce(tt, z);
  }

  /**
   * Squares count times: the first squaring reads x and later ones square z in place, so count = 3
   * gives x^8. A count of 1 or less still does one squaring, since the loop pre-decrements.
   */
  public static void squareRepeated(int[] x, int[] z, int count)
  {
    int[] tt = new int[16];
    FieldArithmetic.square(x, tt);
    fieldReduce(tt, z);
    while (--count > 0)
    {
      FieldArithmetic.square(z, tt);
      fieldReduce(tt, z);
    }
  }

  /**
   * Lock and unlock do nothing, so paired calls on any instance neither block nor fail.
   */
  @Override
  public void lock() {
    // Intentionally empty
  }

  @Override
  public void unlock() {
    // Intentionally empty
  }
}
