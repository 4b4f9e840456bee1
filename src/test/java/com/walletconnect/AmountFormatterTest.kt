package com.walletconnect

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

/** The wallet's balance lines: a token amount in its own unit, and its fiat value. */
@RunWith(RobolectricTestRunner::class)
class AmountFormatterTest {

    @Test
    fun amountsAreScaledByDecimalsAndValuedAtTheRate() {
        // 1,234,567.891 units of a 6-decimal token: grouped, extra digits rounded to the scale.
        assertEquals("1,234,567.89", AmountFormatter.formatAmount(BigInteger("1234567891000"), 6, "", "", 2))
        // 1.5 tokens at 2.0 each, with the fiat prefix the token rows use.
        assertEquals("≈$3", AmountFormatter.formatWithRate(2.0, BigInteger.valueOf(1_500_000), 6, "≈$", ""))
        assertEquals("0.000001 ETH", AmountFormatter.formatAmount(BigInteger.valueOf(1_000_000_000_000), 18, "", " ETH", 9))
    }
}
