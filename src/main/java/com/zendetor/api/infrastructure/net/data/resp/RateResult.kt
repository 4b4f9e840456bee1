package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * The fiat prices of one token: one entry per requested currency.
 */
@Keep
data class RateResult(
    val address: String,
    val currencies: List<RateCurrency>,
)

@Keep
data class RateCurrency(
    val type: String,
    val price: Double,
    val marketCap: Double,
    val change24: Double,
    val vol24h: Double,
    val lastUpdated: Double,
)