package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * An NFT held by an address: EVM NFTs carry address and data, Solana NFTs mint and metadata.
 */
@Keep
data class Nft(
    val address: String?,
    val mint: String?,
    val symbol: String?,
    val name: String,
    val image: String?,
    val tokenId: String?,
    val tokenBalance: Int?,
    val isSemiFungible: Boolean?,
    val isScam: Boolean,
    val data: NFTData?,
    val metadata: MetaData?,
)
