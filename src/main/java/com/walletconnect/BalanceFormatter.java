package com.walletconnect;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Formats token amounts given in the token's smallest unit. */
public final class BalanceFormatter {
    /** Grouped thousands, no trailing zeros. */
    public static final DecimalFormat decimalFormat = new DecimalFormat(",##0.##################");

    private BalanceFormatter() {
    }

    /**
     * amount / 10^decimals, cut (not rounded) to at most scale fraction digits, between prefix and
     * suffix; for example (1500000000, 9, "", " ETH", 10) gives "1.5 ETH".
     */
    public static String formatAmount(BigInteger amount, int decimals, String prefix, String suffix, int scale) {
        BigDecimal value = new BigDecimal(amount).movePointLeft(decimals).setScale(scale, RoundingMode.DOWN);
        synchronized (decimalFormat) {
            return prefix + decimalFormat.format(value) + suffix;
        }
    }
}
