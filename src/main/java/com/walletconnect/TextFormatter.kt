package com.walletconnect

import java.math.BigDecimal

/** Display formats of the auth sign screen. */
object TextFormatter {

    /** A long address shortened to its first 6 and last 4 characters, e.g. "0x1234...abcd"; null gives "". */
    @JvmStatic
    fun formatDisplayAddress(address: String?): String {
        val text = address ?: ""
        return if (text.length > 12) text.take(6) + "..." + text.takeLast(4) else text
    }

    /** An amount in minor units as a plain decimal, e.g. ("-1500000000", 9) gives "-1.5". */
    @JvmStatic
    fun formatAmount(amount: String, decimals: Int): String =
        BigDecimal(amount).movePointLeft(decimals).stripTrailingZeros().toPlainString()
}
