/*
 * Holds EVM transaction fields as strings; type defaults to 0x0.
 */
package com.zendetor.base.model

/**
 * Only action and gasLevel stay mutable after construction.
 */
data class LegacyTransactionData(
    val chainId: String?,
    val from: String?,
    val to: String? = null,
    val value: String? = null,
    val data: String = "0x",
    val nonce: String? = null,
    val gasPrice: String? = null,
    val gasLimit: String? = null,
    val type: String = "0x0",
    var action: String? = null,
    var gasLevel: String? = null,
) : EVMTransaction()
