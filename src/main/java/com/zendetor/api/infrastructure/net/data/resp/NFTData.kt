package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * Metadata of an EVM NFT as the SDK API returns it.
 */
@Keep
data class NFTData(
    val description: String?,
    val attributes: List<NFTAttribute>?,
)
