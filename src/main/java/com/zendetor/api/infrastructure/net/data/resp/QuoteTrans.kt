package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * One transaction of a Solana swap, Base58 serialized.
 */
@Keep
data class QuoteTrans(
    val name: String?,
    val transaction: String,
)