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
        val name: String?,
        val description: String?,
        val image: String?,
        val external_url: String?,
        val animation_url: String?,
        val seller_fee_basis_points: Int?,
        val attributes: List<NFTAttribute>?,
    )
}
