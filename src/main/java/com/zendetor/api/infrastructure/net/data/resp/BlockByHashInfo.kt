package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * An EVM block as eth_getBlockByHash / eth_getBlockByNumber return it; numbers are hex strings,
 * transactions are hashes or objects depending on the request.
 */
@Keep
data class BlockByHashInfo(
    val number: String?,
    val hash: String?,
    val parentHash: String?,
    val nonce: String?,
    val miner: String?,
    val difficulty: String?,
    val gasLimit: String?,
    val gasUsed: String?,
    val baseFeePerGas: String?,
    val timestamp: String?,
    val size: String?,
    val transactions: List<Any>?,
    val uncles: List<String>?,
)
