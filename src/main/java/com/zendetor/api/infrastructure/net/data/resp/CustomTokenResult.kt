package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * A token looked up by its address, with the wallet's balance of it in the smallest unit.
 */
@Keep
data class CustomTokenResult(
    val address: String,
    val symbol: String,
    val name: String,
    val image: String,
    val decimals: Int,
    val amount: String,
)