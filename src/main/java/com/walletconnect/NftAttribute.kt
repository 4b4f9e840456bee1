package com.walletconnect

/** One NFT attribute row (trait and its value), as NftAttrAdapter lists it. */
data class NftAttribute(
    @JvmField val key: String?,
    @JvmField val value: String?,
)
