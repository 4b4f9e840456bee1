package com.walletconnect;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds token amounts for display. */
public final class DecimalFormatter {
    private DecimalFormatter() {
    }

    /** value rounded half-up to at most scale fraction digits, trailing zeros dropped. */
    public static BigDecimal formatDecimal(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
    }
}
