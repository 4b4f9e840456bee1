package com.zendetor.network.service.model.jsonrpc

/**
 * The transaction object of an eth_sendTransaction request, all values as hex strings.
 */
data class WCEthereumTransaction(
    val from: String,
    val to: String?,
    val nonce: String?,
    val gasPrice: String?,
    val gas: String?,
    val gasLimit: String?,
    val value: String?,
    val data: String,
    var chainId: String?,
    val maxFeePerGas: String? = null,
    val maxPriorityFeePerGas: String? = null,
)
