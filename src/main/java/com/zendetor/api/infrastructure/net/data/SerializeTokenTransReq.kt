package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * An SPL token transfer for the SDK API to serialize: amount in the token's smallest unit.
 */
@Keep
data class SerializeTokenTransReq(
    val sender: String,
    val receiver: String,
    val mint: String,
    val amount: Long,
)
