/*
 * Collects unrelated helpers on one singleton. The same object serves as the picture picker's
 * image engine and as a feature-manager callback. Static routines do XOR-based (carry-less)
 * arithmetic on multiword bit values held in long arrays: XOR addition, multiplication through
 * 44-bit limbs and a small lookup table, folding back to three words, and repeated
 * expand-and-fold. The image loaders build an ImageLoadRequest and enqueue it only when the
 * context passes ActivityCompatHelper's check. The remaining helpers parse hex strings into a
 * web3j RawTransaction, format a signature as hex, and hand a message to SignRequestHandler for
 * signing.
 */
package com.walletconnect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.zzbu;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.zendetor.auth.data.AuthCoreSignCallback;
import com.zendetor.auth.data.SignedType;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.base.model.EIP1559TransactionData;
import com.zendetor.base.model.EVMTransaction;
import com.zendetor.base.model.LegacyTransactionData;
import com.zendetor.gui.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.web3j.crypto.RawTransaction;
import org.web3j.utils.Numeric;
import org.web3j.utils.Strings;

public final class WalletImageEngine implements zzbu, FeatureManager.Callback, ImageEngine {
    public static final WalletImageEngine INSTANCE = new WalletImageEngine();
    public static final long[] FIELD_CONSTANT = {2791191049453778211L, 2791191049453778402L, 6L};

    public WalletImageEngine() {
    }

    /**
     * Ignores the argument and builds the same empty instance as the no-argument constructor.
     */
    public WalletImageEngine(int i) {
    }

    /**
     * Combines two five-word values word by word with XOR. Each output word depends only on the
     * matching input words, so z may be the same array as x or y.
     */
    public static void gfAdd(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
    }

    /**
     * Folds a value of up to five words down to three. The words above the third are XORed back
     * into the lower words at fixed shift offsets, and z[2] keeps only its low three bits, so the
     * result fits in 64 + 64 + 3 = 131 bits. All inputs are read into locals before any write, so
     * z may alias xx.
     */
    public static void gfReduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        // Folding runs from the top down. Word 4 feeds words 3, 2 and 1, the folded word 3 feeds
        // words 2, 1 and 0, and the bits of folded word 2 from bit 3 up feed words 0 and 1.
        long t3 = x3 ^ x4 >>> 59;
        long t2 = x2 ^ (x4 >>> 3 ^ x4 >>> 1 ^ x4 ^ x4 << 5) ^ t3 >>> 59;
        long t = t2 >>> 3;
        z[0] = x0 ^ (t3 << 61 ^ t3 << 63) ^ t ^ t << 2 ^ t << 3 ^ t << 8;
        z[1] = t >>> 56 ^ (x1 ^ (x4 << 61 ^ x4 << 63) ^ (t3 >>> 3 ^ t3 >>> 1 ^ t3 ^ t3 << 5));
        z[2] = 7L & t2;
    }

    // Multiplies two 3-word operands split into 44-bit limbs; zz doubles as scratch for the lookup table.
    public static void gfMultiply(long[] x, long[] y, long[] zz) {
        long x0 = x[0];
        long x1 = x[1];
        // Each operand is split into three 44-bit limbs covering bits 0–43, 44–87 and 88–131. The
        // shift by 40 places the low four bits of the third word at bits 128–131.
        long a2 = (x[2] << 40 ^ x1 >>> 24) & 0xfffffffffffL;
        long a1 = (x1 << 20 ^ x0 >>> 44) & 0xfffffffffffL;
        long a0 = x0 & 0xfffffffffffL;
        long y0 = y[0];
        long y1 = y[1];
        long b2 = (y1 >>> 24 ^ y[2] << 40) & 0xfffffffffffL;
        long b1 = (y1 << 20 ^ y0 >>> 44) & 0xfffffffffffL;
        long b0 = y0 & 0xfffffffffffL;
        long[] h = new long[10];
        // Five products of limb combinations are computed, each stored as two words at offsets 0,
        // 2, 4, 6 and 8 of h. The steps below combine them into the full product.
        buildMultiplyTable(zz, a0, b0, h, 0);
        buildMultiplyTable(zz, a2, b2, h, 2);
        long aSum = a0 ^ a1 ^ a2;
        long bSum = b0 ^ b1 ^ b2;
        buildMultiplyTable(zz, aSum, bSum, h, 4);
        long aShift = a1 << 1 ^ a2 << 2;
        long bShift = b1 << 1 ^ b2 << 2;
        buildMultiplyTable(zz, a0 ^ aShift, b0 ^ bShift, h, 6);
        buildMultiplyTable(zz, aSum ^ aShift, bSum ^ bShift, h, 8);
        long h6 = h[6];
        long h68 = h[8] ^ h6;
        long h7 = h[7];
        long h79 = h[9] ^ h7;
        long h0 = h[0];
        long h1 = h[1];
        long t0 = h1 ^ h0 ^ h[4];
        long t1 = h1 ^ h[5];
        long h2 = h[2];
        long r0 = h68 << 1 ^ h6 ^ h0 ^ h2 << 4 ^ h2 << 1;
        long h3 = h[3];
        long r1 = t0 ^ (h68 ^ h79 << 1 ^ h7) ^ h3 << 4 ^ h3 << 1 ^ r0 >>> 44;
        long r2 = t1 ^ h79 ^ r1 >>> 44;
        long r1Low = r1 & 0xfffffffffffL;
        long p0 = (r0 & 0xfffffffffffL) >>> 1 ^ (r1Low & 1L) << 43;
        long r2Shifted = r2 >>> 1;
        // The doubling shifts (1, 2, 4, 8, 16, 32) turn each bit into the XOR of itself and every
        // lower bit. For example, 0b101 becomes 0b011.
        long p1 = p0 ^ p0 << 1;
        long p2 = p1 ^ p1 << 2;
        long p3 = p2 ^ p2 << 4;
        long p4 = p3 ^ p3 << 8;
        long p5 = p4 ^ p4 << 16;
        long p6 = (p5 ^ p5 << 32) & 0xfffffffffffL;
        long q0 = r1Low >>> 1 ^ (r2 & 1L) << 43 ^ p6 >>> 43;
        long q1 = q0 ^ q0 << 1;
        long q2 = q1 ^ q1 << 2;
        long q3 = q2 ^ q2 << 4;
        long q4 = q3 ^ q3 << 8;
        long q5 = q4 ^ q4 << 16;
        long q6 = (q5 ^ q5 << 32) & 0xfffffffffffL;
        long w0 = q6 >>> 43 ^ r2Shifted;
        long w1 = w0 ^ w0 << 1;
        long w2 = w1 ^ w1 << 2;
        long w3 = w2 ^ w2 << 4;
        long w4 = w3 ^ w3 << 8;
        long w5 = w4 ^ w4 << 16;
        long w6 = w5 ^ w5 << 32;
        // zz is filled only after every buildMultiplyTable call, because until then it served as
        // the table.
        zz[0] = h0;
        long z1 = t0 ^ p6 ^ h2;
        zz[1] = z1;
        long z2 = t1 ^ q6 ^ p6 ^ h3;
        zz[2] = z2;
        long z3 = w6 ^ q6;
        zz[3] = z3;
        long z4 = w6 ^ h[2];
        zz[4] = z4;
        long z5 = h[3];
        zz[5] = z5;
        // The limb results sit at bit offsets 0, 44, 88, 132, 176 and 220 and are packed into
        // whole words here. For example, z3 << 4 in word 2 lands at 128 + 4 = 132. zz[5] is
        // cleared, so the product occupies zz[0..4].
        zz[0] = h0 ^ z1 << 44;
        zz[1] = z1 >>> 20 ^ z2 << 24;
        zz[2] = z2 >>> 40 ^ z3 << 4 ^ z4 << 48;
        zz[3] = z3 >>> 60 ^ z5 << 28 ^ z4 >>> 16;
        zz[4] = z5 >>> 36;
        zz[5] = 0L;
    }

    /**
     * The scratch array has eight words because gfMultiply uses it both as its lookup table
     * (indices 1 to 7) and as its output. A fresh zeroed array also keeps the table's entry 0 at
     * zero.
     */
    public static void gfMultiplyReduce(long[] x, long[] y, long[] z) {
        long[] tt = new long[8];
        gfMultiply(x, y, tt);
        gfReduce(tt, z);
    }

    /**
     * Runs expandByteBits followed by gfReduce n times. The first round reads x and later rounds
     * read z. Because the count is checked only after a round, n of 0 or below still performs one
     * round.
     */
    public static void gfSquareN(long[] x, long[] z, int n) {
        long[] tt = new long[5];
        expandByteBits(x, tt);
        while (true) {
            gfReduce(tt, z);
            if (--n <= 0) {
                return;
            }
            expandByteBits(z, tt);
        }
    }

    @Override
    public void pauseRequests(Context context) {
    }

    @Override
    public void resumeRequests(Context context) {
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(context);
            builder.url = url;
            builder.transformations(new CornerRadiusTransform(8.0f, 8.0f, 8.0f, 8.0f));
            builder.setSize(180, 180);
            builder.setPlaceholder(R.drawable.pn_ic_placeholder);
            builder.setTarget(imageView);
            ImageLoadRequest request = builder.build();
            ImageLoaderProvider.get(context).enqueue(request);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(context);
            builder.url = url;
            builder.setSize(270, 270);
            builder.setPlaceholder(R.drawable.pn_ic_placeholder);
            builder.setTarget(imageView);
            ImageLoadRequest request = builder.build();
            ImageLoaderProvider.get(context).enqueue(request);
        }
    }

    @Override
    public void loadImage(final Context context, final ImageView imageView, String url, final int width, final int height) {
        // This overload takes nullable arguments. The size is applied only when both width and
        // height are positive. Without an imageView, the request gets neither a url nor a target,
        // yet it is still built and enqueued.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            if (context != null) {
                ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(context);
                if (width > 0 && height > 0) {
                    builder.setSize(width, height);
                }
                if (imageView != null) {
                    builder.url = url;
                    builder.setTarget(imageView);
                }
                ImageLoadRequest request = builder.build();
                ImageLoaderProvider.get(context).enqueue(request);
            }
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(context);
            builder.url = url;
            builder.setTarget(imageView);
            ImageLoadRequest request = builder.build();
            ImageLoaderProvider.get(context).enqueue(request);
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // A true result sets FacebookSdk.n; false leaves it unchanged.
        if (z) {
            FacebookSdk.n = true;
        }
    }

    // Fills table with small multiples of y, then multiplies y by x fifteen bits at a time.
    public static void buildMultiplyTable(long[] table, long x, long y, long[] z, int offset) {
        table[1] = y;
        long y2 = y << 1;
        table[2] = y2;
        long y3 = table[3] = y2 ^ y;
        table[5] = (table[4] = y2 << 1) ^ y;
        table[7] = (table[6] = y3 << 1) ^ y;
        int bits = (int) x;
        // Bits 0–14 of x are handled first, three bits per lookup. The loop then handles the
        // chunks at shifts 30 and 15.
        long lo = table[bits & 7] ^ table[bits >>> 3 & 7] << 3 ^ table[bits >>> 6 & 7] << 6 ^ table[bits >>> 9 & 7] << 9
                ^ table[bits >>> 12 & 7] << 12;
        long hi = 0L;
        int shift = 30;
        do {
            int chunk = (int) (x >>> shift);
            long product = table[chunk & 7] ^ table[chunk >>> 3 & 7] << 3 ^ table[chunk >>> 6 & 7] << 6
                    ^ table[chunk >>> 9 & 7] << 9 ^ table[chunk >>> 12 & 7] << 12;
            lo ^= product << shift;
            // Java uses only the low six bits of a long shift count, so -shift acts as 64 - shift.
            // For example, -30 shifts by 34, moving into hi the bits of the product that ran past
            // lo.
            hi ^= product >>> -shift;
            shift -= 15;
        } while (shift > 0);
        // The result is split into a 44-bit low limb and the rest. hi << 20 places bit 64 at 64 -
        // 44 = 20 of the second slot.
        z[offset] = 0xfffffffffffL & lo;
        z[offset + 1] = lo >>> 44 ^ hi << 20;
    }

    // Spreads the low byte of x[2] onto the even bit positions of zz[4].
    public static void expandByteBits(long[] x, long[] zz) {
        BitInterleave.expand(x, zz, 2);
        int low = (int) x[2] & 0xff;
        // Each bit moves to twice its position. For example, 0xA5 passes through 0xA05 and 0x2211
        // and ends as 0x4411.
        int spread4 = (low | low << 4) & 0xf0f;
        int spread2 = (spread4 | spread4 << 2) & 0x3333;
        zz[4] = (spread2 | spread2 << 1) & 0x5555 & 0xffffffffL;
    }

    /**
     * Joins r and s, each left-padded to 64 hex digits, then v in hex, behind a 0x prefix. A v
     * below 27 is raised by 27, so 0 gives 1b and 1 gives 1c, while 27 stays 1b.
     */
    public static final String createSignatureHex(int v, String r, String s) {
        Intrinsics.checkNotNullParameter(r, "r");
        Intrinsics.checkNotNullParameter(s, "s");
        int recoveryId = v < 27 ? 27 + v : v;
        return Numeric.prependHexPrefix(padHex64(r) + padHex64(s) + Integer.toHexString(recoveryId));
    }

    public static RawTransaction buildRawTransaction(String nonce, EVMTransaction transaction) {
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        String emptyData = "0x";
        // A nonce that is still not valid hex after this step makes the BigInteger constructor
        // throw NumberFormatException. For example, "0x1a" parses to 26.
        String nonceHex = TextPrefixes.stripPrefix("0x", nonce);
        Radix.checkRadix(16);
        BigInteger nonceValue = new BigInteger(nonceHex, 16);
        // EIP-1559 data uses the current network's chain id and two fee caps. Any other type is
        // cast to LegacyTransactionData, which throws ClassCastException if the object is not one.
        if (transaction instanceof EIP1559TransactionData) {
            long chainId = ParticleNetwork.INSTANCE.getChainId();
            EIP1559TransactionData eip1559Data = (EIP1559TransactionData) transaction;
            BigInteger maxPriorityFeePerGas = Numeric.toBigInt(eip1559Data.getMaxPriorityFeePerGas());
            Intrinsics.checkNotNullExpressionValue(maxPriorityFeePerGas, "toBigInt(transaction.maxPriorityFeePerGas)");
            BigInteger maxFeePerGas = Numeric.toBigInt(eip1559Data.getMaxFeePerGas());
            Intrinsics.checkNotNullExpressionValue(maxFeePerGas, "toBigInt(transaction.maxFeePerGas)");
            BigInteger gasLimit = Numeric.toBigInt(eip1559Data.getGasLimit());
            Intrinsics.checkNotNullExpressionValue(gasLimit, "toBigInt(transaction.gasLimit)");
            String to = eip1559Data.getTo();
            // A missing recipient fails here with a NullPointerException before any transaction is
            // built.
            Intrinsics.checkNotNull(to);
            // Null or empty data becomes "0x", and a null or empty value becomes zero, so a
            // transfer without call data still builds.
            String data = !TextUtils.isEmpty(eip1559Data.getData()) ? eip1559Data.getData() : emptyData;
            BigInteger value =
                    TextUtils.isEmpty(eip1559Data.getValue()) ? BigInteger.valueOf(0L) : Numeric.toBigInt(eip1559Data.getValue());
            Intrinsics.checkNotNullExpressionValue(value, "if (TextUtils.isEmpty(tr\u2026n.value\n                )");
            // web3j's 1559 overload takes the gas limit before the fee caps, and the priority fee
            // before the max fee.
            RawTransaction rawTransaction = RawTransaction.createTransaction(chainId, nonceValue, gasLimit, to, value, data,
                    maxPriorityFeePerGas, maxFeePerGas);
            Intrinsics.checkNotNullExpressionValue(rawTransaction, "createTransaction(\n     \u2026   maxFeePerGas\n        )");
            return rawTransaction;
        }
        LegacyTransactionData legacyData = (LegacyTransactionData) transaction;
        BigInteger gasPrice = Numeric.toBigInt(legacyData.getGasPrice());
        Intrinsics.checkNotNullExpressionValue(gasPrice, "toBigInt(transaction.gasPrice)");
        BigInteger gasLimit = Numeric.toBigInt(legacyData.getGasLimit());
        Intrinsics.checkNotNullExpressionValue(gasLimit, "toBigInt(transaction.gasLimit)");
        String to = legacyData.getTo();
        Intrinsics.checkNotNull(to);
        String data = !TextUtils.isEmpty(legacyData.getData()) ? legacyData.getData() : emptyData;
        BigInteger value =
                TextUtils.isEmpty(legacyData.getValue()) ? BigInteger.valueOf(0L) : Numeric.toBigInt(legacyData.getValue());
        Intrinsics.checkNotNullExpressionValue(value, "if (TextUtils.isEmpty(tr\u2026n.value\n                )");
        // The legacy overload takes a gas price in place of the two fee caps and no chain id.
        RawTransaction rawTransaction = RawTransaction.createTransaction(nonceValue, gasPrice, gasLimit, to, value, data);
        Intrinsics.checkNotNullExpressionValue(rawTransaction, "createTransaction(nonce,\u2026asLimit, to, value, data)");
        return rawTransaction;
    }

    public static byte[] charsToBytes(char[] chars) {
        // A null array yields an empty byte array rather than an exception. An encoding failure
        // surfaces as IllegalStateException.
        if (chars != null) {
            int encoderFlags = CharEncoder.flags;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                CharEncoder.encode(chars, stream);
            } catch (IOException e) {
                throw new IllegalStateException("cannot encode string to byte array!");
            }
            return stream.toByteArray();
        }
        return new byte[0];
    }

    public static void signMessage(String message, AuthCoreSignCallback callback) {
        Intrinsics.checkNotNullParameter(message, "message");
        ParticleNetwork.INSTANCE.getChainInfo().isSolanaChain();
        // Throws IllegalArgumentException when no user data is stored.
        if (AuthStorage.loadUserData() == null) {
            throw new IllegalArgumentException("wallet not connected".toString());
        }
        AuthCoreSignCallback<Object> previousCallback = SignRequestHandler.callback;
        // The callback goes into the shared static slot before the request starts, replacing
        // whatever callback was there.
        SignRequestHandler.callback = callback;
        SignRequestHandler.request(message, SignedType.Message);
    }

    /**
     * Left-pads with zeros to exactly 64 characters. For example, "abc" becomes 61 zeros followed
     * by abc. Input of 64 characters passes unchanged, and longer input throws
     * UnsupportedOperationException.
     */
    public static String padHex64(String value) {
        int length = value.length();
        if (length <= 64) {
            return length < 64 ? Strings.zeros(64 - length) + value : value;
        }
        throw new UnsupportedOperationException("Value " + value + "is larger then length 64");
    }
}
