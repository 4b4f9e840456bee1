package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * An EVM transaction as eth_getTransactionByHash returns it; numbers are hex strings.
 */
@Keep
data class TransactionByHashInfo(
    val hash: String?,
    val blockHash: String?,
    val blockNumber: String?,
    val from: String?,
    val to: String?,
    val value: String?,
    val input: String?,
    val nonce: String?,
    val gas: String?,
    val gasPrice: String?,
    val maxFeePerGas: String?,
    val maxPriorityFeePerGas: String?,
    val type: String?,
    val chainId: String?,
    val transactionIndex: String?,
)
