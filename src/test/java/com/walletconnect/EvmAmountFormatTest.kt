package com.walletconnect

import org.junit.Assert.assertEquals
import org.junit.Test

/** EVM transaction amounts: hex wei shown in the coin, and the raised fee offered to replace a pending one. */
class EvmAmountFormatTest {

    @Test
    fun hexAmountsAreShownInTheCoinAndFeesRaisedInGwei() {
        // 1.5 ETH in wei, and 21000 gas at 1 gwei; zero stays "0".
        assertEquals("1.5", EvmAmountFormat.formatAmount("0x14d1120d7b160000"))
        assertEquals("0.000021", EvmAmountFormat.formatDecimal(18, 9, "0x" + java.math.BigInteger("21000000000000").toString(16)))
        assertEquals("0", EvmAmountFormat.formatAmount("0x0"))
        // A speed-up offers 30% more than the pending transaction's 2 gwei.
        assertEquals("2.6", EvmAmountFormat.gweiWithMarkup("0x77359400"))
    }
}
