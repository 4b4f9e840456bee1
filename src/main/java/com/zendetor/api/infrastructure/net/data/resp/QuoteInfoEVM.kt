package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

import java.math.BigInteger

/**
 * A swap quote on an EVM chain.
 */
@Keep
data class QuoteInfoEVM(
    val fromToken: FromToken,
    val toToken: ToToken,
    val fromTokenAmount: BigInteger,
    val toTokenAmount: BigInteger,
    /** Hex gas estimate, for example "0x186a0". */
    val estimatedGas: String,
    /** The provider that gave this quote; the swap request names it again. */
    val provider: String,
)