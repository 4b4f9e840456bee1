package com.zendetor.base.model

/**
 * An EIP-1559 (type 0x2) transaction; all values are hex strings. Only action and gasLevel can
 * change after construction.
 */
data class EIP1559TransactionData(
    val chainId: String?,
    val from: String?,
    val to: String? = null,
    val value: String? = null,
    val data: String = "0x",
    val nonce: String? = null,
    val gasLimit: String? = null,
    val type: String = "0x2",
    val maxPriorityFeePerGas: String? = null,
    val maxFeePerGas: String? = null,
    var action: String? = null,
    var gasLevel: String? = null,
) : EVMTransaction()
