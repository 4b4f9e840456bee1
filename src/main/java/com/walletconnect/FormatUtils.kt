package com.walletconnect

import java.text.DecimalFormat

/**
 * Shared number formats.
 */
object FormatUtils {
    /** Grouped thousands, at most two decimals: the wallet's fiat total ("$1,234.5"). */
    @JvmField
    val decimalFormat = DecimalFormat("#,##0.##")
}
