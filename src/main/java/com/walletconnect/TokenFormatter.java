package com.walletconnect;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Formats a token row's balance and its fiat value. */
public final class TokenFormatter {
    /** Grouped thousands, at most two decimals (a fiat value). */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(",##0.##");

    private TokenFormatter() {
    }

    /** The token's balance in its own unit, cut (not rounded) to six decimals: 1234567 with 6 decimals is "1.234567". */
    public static String formatAmount(TokenInfoJoinSplTokenRates token, int decimals) {
        return BalanceFormatter.formatAmount(token.getTokenInfo().getAmount(), decimals, "", "", 6);
    }

    /** rate x amount in the fiat currency, two decimals, with the given prefix and suffix: "≈" + "3.5" + " USD". */
    public static String formatFiatValue(double rate, BigInteger amount, int decimals, String prefix, String suffix) {
        BigDecimal value = new BigDecimal(amount).movePointLeft(decimals)
                .multiply(BigDecimal.valueOf(rate))
                .setScale(2, RoundingMode.DOWN);
        synchronized (DECIMAL_FORMAT) {
            return prefix + DECIMAL_FORMAT.format(value) + suffix;
        }
    }
}
