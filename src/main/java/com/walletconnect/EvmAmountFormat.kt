package com.walletconnect

import com.zendetor.base.utils.prefixedHexToBigInteger
import java.math.BigDecimal

/** Amounts of EVM transactions, which the chain gives as 0x hex strings of the smallest unit. */
object EvmAmountFormat {
    /** A hex amount of [decimals] decimals as plain text of at most [scale] decimals; zero is "0". */
    @JvmStatic
    fun formatDecimal(decimals: Int, scale: Int, hex: String): String {
        val amount = BigDecimal(hex.prefixedHexToBigInteger())
        if (amount.compareTo(BigDecimal.ZERO) == 0) return "0"
        return DecimalFormatter.formatDecimal(amount.divide(BigDecimal.valueOf(Math.pow(10.0, decimals.toDouble()))), scale).toPlainString()
    }

    /** A hex wei amount in the native coin (18 decimals, 9 shown). */
    @JvmStatic
    fun formatAmount(hex: String): String = formatDecimal(18, 9, hex)

    /** A hex wei fee raised by 30% (what replacing a pending transaction offers), in gwei. */
    @JvmStatic
    fun gweiWithMarkup(hex: String): String {
        val fee = BigDecimal(hex.prefixedHexToBigInteger())
        if (fee.compareTo(BigDecimal.ZERO) == 0) return "0"
        return DecimalFormatter.formatDecimal(fee.multiply(BigDecimal.valueOf(1.3)).divide(BigDecimal.valueOf(Math.pow(10.0, 9.0))), 9).toPlainString()
    }
}
