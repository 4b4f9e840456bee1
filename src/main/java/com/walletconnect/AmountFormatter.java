/*
 * Turns integer token amounts and plain numbers into display text. An amount is divided by ten to
 * the power of decimals, and in the rate variant it is first multiplied by rate. The result goes
 * with scale to DecimalFormatter.formatDecimal and is then printed through the shared
 * decimalFormat between prefix and suffix. formatWithRate and formatAmount$default only fill in
 * default arguments before delegating, and formatTokenBalance reads the amount and decimals from a
 * TokenInfoJoinSplTokenRates.
 */
package com.walletconnect;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

import com.blankj.utilcode.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public final class AmountFormatter {

    /**
     * Groups the integer part in threes and prints at most ten fraction digits with no trailing
     * zeros, so 1234.5 becomes 1,234.5. Separators follow the default locale, and every method
     * here shares this one instance.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat(",###.##########");

    public static String formatWithRateDecimals(double rate, BigInteger amount, int decimals, String prefix, String sufix, int scale) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(sufix, "sufix");
        // Multiplies before dividing: rate 2.0, amount 1500000 and decimals 6 give 3000000 /
        // 1000000 = 3.
        BigDecimal bigDecimal = BigDecimal.valueOf(rate).multiply(new BigDecimal(amount)).divide(BigDecimal.valueOf(Math.pow(10.0d, decimals)));
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "dRate.multiply(dAmount).…ow(decimals.toDouble())))");
        BigDecimal scaled = DecimalFormatter.formatDecimal(bigDecimal, scale);
        return prefix + decimalFormat.format(scaled) + sufix;
    }

    public static String formatTokenBalance(TokenInfoJoinSplTokenRates tokenJoin, int scale) {
        Intrinsics.checkNotNullParameter(tokenJoin, "tokenJoin");
        // Only logs for this one address; the returned text is computed the same way for every
        // token.
        if (Intrinsics.areEqual(tokenJoin.getTokenInfo().getAddress(), "0xE16EFf799ddEe3FBDB7Ac375c0Dc1c45CD72AaB1")) {
            LogUtils.d("FormatUtils", "tokenJoin:" + tokenJoin);
        }
        BigDecimal bigDecimal = new BigDecimal(tokenJoin.getTokenInfo().getAmount()).divide(BigDecimal.valueOf(Math.pow(10.0d, tokenJoin.getTokenInfo().getDecimals())));
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "amount.divide(BigDecimal…ow(decimals.toDouble())))");
        BigDecimal amount = DecimalFormatter.formatDecimal(bigDecimal, scale);
        // amounts below 1e-10 are shown as zero
        if (BigDecimal.valueOf(Math.pow(10.0d, -10)).subtract(amount).compareTo(BigDecimal.valueOf(0L)) > 0) {
            return "0";
        }
        return "" + decimalFormat.format(amount) + "";
    }

    /**
     * Bits 4, 8 and 16 of mask reset prefix, sufix and scale to "", "" and 2. Mask 28 resets all
     * three, and other bits are ignored.
     */
    public static String formatAmount$default(BigInteger amount, int decimals, String prefix, String sufix, int scale, int mask) {
        if ((mask & 4) != 0) {
            prefix = "";
        }
        if ((mask & 8) != 0) {
            sufix = "";
        }
        if ((mask & 16) != 0) {
            scale = 2;
        }
        return formatAmount(amount, decimals, prefix, sufix, scale);
    }

    public static String formatWithRate(double rate, BigInteger amount, int decimals, String prefix, String sufix) {
        return formatWithRateDecimals(rate, amount, decimals, prefix, sufix, 2);
    }

    public static String formatNumber(String prefix, int scale, double number, String sufix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(sufix, "sufix");
        // Unlike the other methods, any exception is swallowed: a NaN or infinite number makes
        // BigDecimal.valueOf throw, so the result is an empty string.
        try {
            BigDecimal fPage = BigDecimal.valueOf(number);
            Intrinsics.checkNotNullExpressionValue(fPage, "valueOf(num)");
            BigDecimal amount = DecimalFormatter.formatDecimal(fPage, scale);
            return prefix + decimalFormat.format(amount) + sufix;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatAmount(BigInteger amount, int decimals, String prefix, String sufix, int scale) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(sufix, "sufix");
        // Amount 123456789 with decimals 8 becomes 1.23456789 before scale is applied; exceptions
        // here reach the caller.
        BigDecimal bigDecimal = new BigDecimal(amount).divide(new BigDecimal(Math.pow(10.0d, decimals)));
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "amount.toBigDecimal().di…imal(10.0.pow(decimals)))");
        return prefix + decimalFormat.format(DecimalFormatter.formatDecimal(bigDecimal, scale)) + sufix;
    }
}
