package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * Metadata of an EVM NFT as the SDK API returns it.
 */
@Keep
data class NFTData(
    val name: String?,
    val description: String?,
    val image: String?,
    val external_url: String?,
    val external_link: String?,
    val animation_url: String?,
    val attributes: List<NFTAttribute>?,
)
