package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * An entry of a Solana token list.
 */
@Keep
data class SOLToken(
    val chainId: Long,
    val address: String,
    val symbol: String,
    val name: String,
    val decimals: Int,
    val logoURI: String,
)