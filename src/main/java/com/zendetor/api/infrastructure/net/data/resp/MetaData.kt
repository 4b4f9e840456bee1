package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * Metaplex metadata of a Solana NFT; data.uriData is the JSON its uri points to.
 */
@Keep
data class MetaData(
    val data: Data?,
) {
    @Keep
    data class Data(
        val uriData: UriData?,
    )

    @Keep
    data class UriData(
        val attributes: List<NFTAttribute>?,
    )
}
