package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * Suggested EIP-1559 fees in gwei (as decimal strings) for three speeds, with the expected wait
 * in milliseconds.
 */
@Keep
data class EvmGasResult(
    val baseFee: String,
    val high: EvmGasInfo,
    val medium: EvmGasInfo,
    val low: EvmGasInfo,
)
