package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * vj4 carries the hyphenated name solana-core, which cannot be a Kotlin property name.
 */
@Keep
internal data class SolanaVersion(
    @vj4("solana-core")
    val solanaCore: String
)
