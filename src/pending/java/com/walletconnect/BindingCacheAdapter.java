/*
 * Mixes three jobs: arithmetic modulo p = 2^192 - 2^32 - 4553 on six-word little-endian int
 * arrays, a bitmap cache that stores nothing, and Android data-binding adapters that render EVM
 * transaction rows. Multiply and square fill a 12-word buffer through FieldArithmetic, then
 * reduceWide folds the upper six words back using 2^192 ≡ 2^32 + 4553. The adapters all decide
 * direction the same way: the sender and the current wallet address are upper-cased and compared,
 * and a match means outgoing.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import coil.memory.MemoryCache;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.R;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class BindingCacheAdapter implements BitmapMemoryCache2 {

    /** Field modulus as little-endian 32-bit words. */
    public static final int[] MODULUS = {-4553, -2, -1, -1, -1, -1};
    public static final int[] MODULUS_WIDE = {20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1};
    /** Two's complement of {@link #MODULUS_WIDE}. */
    public static final int[] MODULUS_WIDE_COMPLEMENT = {-20729809, -9107, -2, -1, -1, -1, 9105, 2};

    /** Folds a 12-word value into 6 words, then subtracts the modulus once if needed. */
    public static void reduceWide(int[] que, int[] k) {
        // j holds 4553, the low part of the folding factor 2^32 + 4553, so each high word que[6+i]
        // adds que[6+i]*4553 into word i and que[6+i] itself into word i+1, with carries chained
        // through the upper 32 bits of each long. Example: que[6]=1 and all else zero gives
        // k[0]=4553, k[1]=1.
        long j = 4553 & 4294967295L;
        long j3 = que[6] & 4294967295L;
        long j4 = j * j3 + (que[0] & 4294967295L) + 0;
        k[0] = (int) j4;
        long j5 = que[7] & 4294967295L;
        long j6 = j * j5 + j3 + (que[1] & 4294967295L) + (j4 >>> 32);
        k[1] = (int) j6;
        long j7 = que[8] & 4294967295L;
        long j8 = j * j7 + j5 + (que[2] & 4294967295L) + (j6 >>> 32);
        k[2] = (int) j8;
        long j9 = que[9] & 4294967295L;
        long j10 = j * j9 + j7 + (que[3] & 4294967295L) + (j8 >>> 32);
        k[3] = (int) j10;
        long j11 = que[10] & 4294967295L;
        long j12 = j * j11 + j9 + (que[4] & 4294967295L) + (j10 >>> 32);
        k[4] = (int) j12;
        long j13 = que[11] & 4294967295L;
        long j14 = j * j13 + j11 + (que[5] & 4294967295L) + (j12 >>> 32);
        k[5] = (int) j14;
        // The last carry plus the top word's shifted part form the overflow above word 5, which
        // can exceed 32 bits, so it is split into j16 (weight 2^192) and j18 (weight 2^224) and
        // folded a second time.
        long j15 = (j14 >>> 32) + j13;
        long j16 = j15 & 4294967295L;
        long j17 = j * j16 + (k[0] & 4294967295L) + 0;
        k[0] = (int) j17;
        long j18 = j15 >>> 32;
        long j19 = j * j18 + j16 + (k[1] & 4294967295L) + (j17 >>> 32);
        k[1] = (int) j19;
        long j20 = j18 + (k[2] & 4294967295L) + (j19 >>> 32);
        k[2] = (int) j20;
        long j21 = (j20 >>> 32) + (k[3] & 4294967295L);
        k[3] = (int) j21;
        // If the carry that incrementAt propagates from word 4 runs off the top, or the value is
        // still at least p (possible only when word 5 is all ones), one final correction with 4553
        // brings it into range.
        if (((j21 >>> 32) != 0 && FieldArithmetic.incrementAt(6, 4, k) != 0) || (k[5] == -1 && FieldArithmetic.greaterOrEqual(k, MODULUS))) {
            FieldArithmetic.addConstantTo(6, 4553, k);
        }
    }

    /** Folds a single overflow word back into a 6-word value. */
    public static void mulSmallAndReduce(int j, int[] k) {
        // j is an overflow word of weight 2^192, folded as j*4553 into word 0 and j into word 1; a
        // zero j goes straight to the range check. Example: j=2 adds 9106 to word 0 and 2 to word
        // 1.
        if (j != 0) {
            long j2 = j & 4294967295L;
            long j3 = (k[0] & 4294967295L) + j2 * (4553 & 4294967295L) + 0;
            k[0] = (int) j3;
            long j4 = (k[1] & 4294967295L) + j2 + (j3 >>> 32);
            k[1] = (int) j4;
            long j5 = (k[2] & 4294967295L) + (j4 >>> 32);
            k[2] = (int) j5;
            // When the carry runs off the top, the correction is applied and the early return
            // skips the range check.
            if ((j5 >>> 32) != 0 && FieldArithmetic.incrementAt(6, 3, k) != 0) {
                FieldArithmetic.addConstantTo(6, 4553, k);
                return;
            }
        }
        if (k[5] == -1 && FieldArithmetic.greaterOrEqual(k, MODULUS)) {
            FieldArithmetic.addConstantTo(6, 4553, k);
        }
    }

    /**
     * The cache keeps no state: set discards its entry and get returns null, so every lookup
     * misses.
     */
    @Override
    public void set(MemoryCache.Key key, Bitmap bitmap, Map map, int i10) {
    }

    @Override
    public MemoryCache.b get(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void trimMemory(int i10) {
    }

    /**
     * Upper-casing both sides with Locale.ROOT makes the match ignore case, and a null sender
     * never matches, so it counts as incoming. As a side effect the text colour becomes trans_out
     * for "-" or trans_in for "+".
     */
    public static String getAmountSign(TextView textView, TransInfoEvm transInfo) {
        String upperCase = ParticleWallet.getWalletAddress(ParticleNetwork.INSTANCE).toUpperCase(Locale.ROOT);
        String from = transInfo.getFrom();
        if (from != null) {
            from = from.toUpperCase(Locale.ROOT);
        }
        if (Objects.equals(upperCase, from)) {
            textView.setTextColor(textView.getContext().getColor(R.color.trans_out));
            return "-";
        }
        textView.setTextColor(textView.getContext().getColor(R.color.trans_in));
        return "+";
    }

    @BindingAdapter({"evm_tokentrans_status"})
    public static final void setTokenTransStatusIcon(ImageView imageView, TransInfoEvm transInfo) {
        int resId;
        // A failed status takes precedence over direction, so a failed outgoing transfer still
        // shows the fail icon.
        if (Objects.equals(transInfo.getStatus(), TransInfoEvm.Status.Failed.getNum())) {
            resId = R.drawable.pn_ic_token_fail;
        } else {
            String from = transInfo.getFrom();
            if (from != null) {
                from = from.toUpperCase(Locale.ROOT);
            }
            String upperCase = ParticleWallet.getWalletAddress(ParticleNetwork.INSTANCE).toUpperCase(Locale.ROOT);
            resId = Objects.equals(from, upperCase) ? R.drawable.pn_ic_token_out : R.drawable.pn_ic_token_in_evm;
        }
        imageView.setImageResource(resId);
    }

    @BindingAdapter({"evm_trans_signature_format"})
    public static final void setTransSignatureFormat(TextView textView, TransInfoEvm transInfo) {
        String hash = transInfo.getHash();
        // Keeps the first and last five characters. Example: 0x1234567890abcdef becomes
        // 0x123...bcdef.
        String sub = hash.substring(0, 5);
        int length = hash.length();
        String sub2 = hash.substring(length - 5, length);
        textView.setText(sub + "..." + sub2);
    }

    /**
     * With requireAll false, i falls back to 0 when evm_trans_amount_decimals is not bound; it
     * goes to TextUtils2.formatDecimal together with the native currency's decimals.
     */
    @BindingAdapter(requireAll = false, value = {"evm_trans_amount", "evm_trans_amount_decimals"})
    public static final void setTransAmount(TextView textView, TransInfoEvm transInfo, int i) {
        try {
            String value = transInfo.getValue();
            // An empty value, or zero written as 0x0 in either case, sets visibility 4
            // (INVISIBLE), which keeps the view's layout space.
            if (TextUtils.isEmpty(value)) {
                textView.setVisibility(4);
                return;
            }
            String upperCase = value.toUpperCase(Locale.ROOT);
            if (upperCase.equals("0X0")) {
                textView.setVisibility(4);
                return;
            }
            textView.setVisibility(0);
            String amountSign = getAmountSign(textView, transInfo);
            ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
            String symbol = particleNetwork.getChainInfo().getNativeCurrency().getSymbol();
            StringBuilder tokenSymbol = new StringBuilder();
            String from = transInfo.getFrom();
            String obj = null;
            if (from != null) {
                from = from.toUpperCase(Locale.ROOT);
            } else {
                from = null;
            }
            String upperCase2 = ParticleWallet.getWalletAddress(particleNetwork).toUpperCase(Locale.ROOT);
            if (Objects.equals(from, upperCase2)) {
                String value2 = transInfo.getValue();
                if (value2 != null) {
                    obj = TextUtils2.formatDecimal(particleNetwork.getChainInfo().getNativeCurrency().getDecimals(), i, value2);
                }
                // The text reads sign, formatted amount, a space, then the native currency symbol.
                tokenSymbol.append(amountSign);
                tokenSymbol.append(obj);
                tokenSymbol.append(" ");
                tokenSymbol.append(symbol);
            } else {
                String value3 = transInfo.getValue();
                if (value3 != null) {
                    obj = TextUtils2.formatDecimal(particleNetwork.getChainInfo().getNativeCurrency().getDecimals(), i, value3);
                }
                tokenSymbol.append(amountSign);
                tokenSymbol.append(obj);
                tokenSymbol.append(" ");
                tokenSymbol.append(symbol);
            }
            textView.setText(tokenSymbol.toString());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    public static void multiplyAndReduce(int[] k1, int[] k2, int[] k3) {
        // A product of two six-word values needs twelve words, which reduceWide folds into k3.
        int[] res = new int[12];
        FieldArithmetic.multiply(k1, k2, res);
        reduceWide(res, k3);
    }

    public static void square(int[] j2, int[] k) {
        int[] res = new int[12];
        FieldArithmetic.square(j2, res);
        reduceWide(res, k);
    }

    /**
     * Squares i times, reducing after each; the first square runs before the counter is checked,
     * so i of 0 or less still squares once. Example: i=3 yields j2^8.
     */
    public static void squareTimes(int[] j2, int[] k, int i) {
        int[] res = new int[12];
        FieldArithmetic.square(j2, res);
        while (true) {
            reduceWide(res, k);
            i--;
            if (i <= 0) {
                return;
            }
            FieldArithmetic.square(k, res);
        }
    }

    public static void addMod(int[] j1, int[] j2, int[] k) {
        // A carry out of 192 bits, or a sum of at least p, is folded back using the 2^32 + 4553 identity.
        if (FieldArithmetic.add(j1, j2, k) != 0 || (k[5] == -1 && FieldArithmetic.greaterOrEqual(k, MODULUS))) {
            FieldArithmetic.adjustWithConstant(6, 4553, k);
        }
    }
}
