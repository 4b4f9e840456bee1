package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * A swap route quote on Solana.
 */
@Keep
data class QuoteInfoSOL(
    val inAmount: String,
    val outAmount: String,
    val priceImpactPct: Double?,
    val marketInfos: List<MarketInfo>?,
)