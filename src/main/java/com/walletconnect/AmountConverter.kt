package com.walletconnect

import com.zendetor.base.utils.Base58Utils
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The wallet screens' token amount and address helpers: amounts move between a token's smallest
 * unit (an integer) and the amount a user reads (scaled by the token's decimals), and addresses are
 * checked by chain family.
 */
object AmountConverter {
    /** The amount a user reads, from the smallest unit: 1500000 with 6 decimals is 1.5. */
    @JvmStatic
    fun toUiAmount(decimals: Int, amount: BigInteger): BigDecimal =
        BigDecimal(amount).movePointLeft(decimals).stripTrailingZeros()

    @JvmStatic
    fun toUiAmount(decimals: Int, amount: String): BigDecimal = toUiAmount(decimals, BigInteger(amount))

    /** The smallest unit, from the amount a user typed: 1.5 with 6 decimals is 1500000 (extra digits drop). */
    @JvmStatic
    fun convertAmount(amount: String, decimals: Int): BigInteger =
        BigDecimal(amount).movePointRight(decimals).toBigInteger()

    @JvmStatic
    fun convertAmount(amount: Double, decimals: Int): BigInteger = convertAmount(amount.toBigDecimal().toPlainString(), decimals)

    /** An EVM address: 0x and 40 hex digits. */
    @JvmStatic
    fun isEvmAddress(address: String?): Boolean =
        address != null && Regex("^0[xX][0-9a-fA-F]{40}$").matches(address)

    /**
     * A base58 address: a Solana public key (32 bytes) or a Tron address (25 bytes starting with
     * 0x41).
     */
    @JvmStatic
    fun isValidAddress(address: String?): Boolean {
        if (address.isNullOrBlank()) return false
        val bytes = try {
            Base58Utils.decode(address)
        } catch (e: Exception) {
            return false
        }
        return bytes.size == 32 || (bytes.size == 25 && bytes[0] == 0x41.toByte())
    }
}
