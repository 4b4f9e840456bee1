package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

import java.math.BigInteger

/**
 * A swap ready to sign on an EVM chain: the quote and the transaction that performs it.
 */
@Keep
data class ParticleGetSwapResp(
    val fromToken: FromToken,
    val toToken: ToToken,
    val fromTokenAmount: BigInteger,
    val toTokenAmount: BigInteger,
    val tx: SwapTx,
)

@Keep
data class SwapTx(
    val from: String,
    val to: String,
    val data: String,
    val value: String,
    val gas: Long?,
    val gasPrice: String?,
)