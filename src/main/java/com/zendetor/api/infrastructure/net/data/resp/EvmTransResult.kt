package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * One EVM transaction of an address, as the SDK API lists it.
 */
@Keep
data class EvmTransResult(
    val from: String?,
    val to: String?,
    val hash: String,
    val value: String?,
    val data: String?,
    val gasLimit: String?,
    val gasSpent: String?,
    val gasPrice: String?,
    val fees: String?,
    val type: Int?,
    val nonce: String?,
    val maxPriorityFeePerGas: String?,
    val maxFeePerGas: String?,
    val timestamp: Long,
    val status: Int?,
)