package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

/**
 * The commitment level a Solana read is made at.
 */
@Keep
data class CommitmentInfo(
    val commitment: String,
)