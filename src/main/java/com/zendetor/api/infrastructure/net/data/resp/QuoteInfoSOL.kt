package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * A swap route quote on Solana.
 */
@Keep
data class QuoteInfoSOL(
    val inAmount: BigInteger,
    val outAmount: BigInteger,
    val priceImpactPct: Double,
    val marketInfos: List<MarketInfo>?,
    val fees: Fees,
) {
    /**
     * What the route costs in lamports: the minimum SOL the wallet must hold for the transaction,
     * and the fees plus account deposits it pays.
     */
    @Keep
    data class Fees(
        val minimumSOLForTransaction: BigInteger,
        val totalFeeAndDeposits: BigInteger,
    )
}