package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * A token amount as Solana returns it: raw amount string, decimals and the UI amount.
 */
@Keep
data class SOLRespValue(
    val amount: String,
    val decimals: Int,
    val uiAmount: Double?,
    val uiAmountString: String?,
)