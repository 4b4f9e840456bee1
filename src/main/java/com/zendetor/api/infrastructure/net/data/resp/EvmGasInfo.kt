package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * One set of EIP-1559 gas values: the fees in gwei (decimal strings), the expected wait in
 * milliseconds, and, for a transaction being edited, its gas limit and base fee.
 */
@Keep
data class EvmGasInfo(
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val minWaitTime: Int,
    val maxWaitTime: Int,
    val gasLimit: Int? = null,
    val baseFee: String? = null,
)
