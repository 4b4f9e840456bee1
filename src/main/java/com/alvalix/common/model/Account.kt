package com.alvalix.common.model

/**
 * A connected account of an adapter, with the metadata of the wallet or DApp behind it.
 */
data class Account(
    val publicAddress: String,
    val name: String? = null,
    val url: String? = null,
    val description: String? = null,
    val icons: List<String>? = null,
)
