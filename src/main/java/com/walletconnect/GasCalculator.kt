package com.walletconnect

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The fee of an EVM transaction for the send screens' fee rows, in the native token: fee is what
 * the transaction is expected to cost, maxFee the most it can cost; the texts are their fiat
 * values ("≈$1.2").
 */
data class GasFeeResult(
    val fee: Double,
    val gasLimitText: String,
    val maxFee: Double,
    val maxFeeText: String,
)

object GasCalculator {

    /**
     * Fees are per gas in gwei. On an EIP-1559 chain the expected price is the base fee plus the
     * priority fee, capped by the max fee; elsewhere the max fee is the gas price. Example: 21000
     * gas at 30 + 2 gwei costs 0.000672.
     */
    fun calculate(
        rate: Double,
        gasLimit: Int,
        baseFee: Double,
        maxPriorityFee: Double,
        maxFee: Double,
    ): GasFeeResult {
        val price = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
            minOf(baseFee + maxPriorityFee, maxFee)
        } else {
            maxFee
        }
        val fee = gasLimit * price / 1e9
        val max = gasLimit * maxFee / 1e9
        return GasFeeResult(fee, fiatText(fee * rate), max, fiatText(max * rate))
    }

    /** The expected fee in the native token, e.g. "0.000672 ETH". */
    fun formatGasFee(result: GasFeeResult): String =
        AmountFormatter.formatNumber("", 6, result.fee, " " + ParticleNetwork.getChainNameVersion())

    /** The most the transaction can cost, in the native token. */
    fun formatNetworkFee(result: GasFeeResult): String =
        AmountFormatter.formatNumber("", 6, result.maxFee, " " + ParticleNetwork.getChainNameVersion())

    /** A native amount in its smallest unit: 0.0021 with 18 decimals is 2100000000000000. */
    fun toWei(amount: Double): BigInteger =
        BigDecimal.valueOf(amount)
            .movePointRight(ParticleNetwork.chainInfo.nativeCurrency.decimals)
            .toBigInteger()

    private fun fiatText(value: Double): String =
        AmountFormatter.formatNumber("\u2248" + ParticleNetwork.fiatCoin.symbol, 3, value, "")
}
