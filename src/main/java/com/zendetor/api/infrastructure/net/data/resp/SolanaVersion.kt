package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName carries the hyphenated name solana-core, which cannot be a Kotlin property name.
 */
@Keep
data class SolanaVersion(
    @SerializedName("solana-core")
    val solanaCore: String
)
