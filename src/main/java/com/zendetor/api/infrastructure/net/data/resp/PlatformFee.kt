package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * The fee a swap market charges.
 */
@Keep
data class PlatformFee(
    val amount: String,
    val mint: String,
    val pct: Double,
)