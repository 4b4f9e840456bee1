/*
 * Holds one entry of a largest-token-accounts response, where uiAmount may be null.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class TokenLargestAccountsRespValue(
    val address: String,
    val amount: String,
    val decimals: Int,
    val uiAmount: Double?,
    val uiAmountString: String
)
