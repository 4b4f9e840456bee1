package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

import java.math.BigInteger

/**
 * getBalance: the lamports of an account at a slot.
 */
@Keep
data class SOLBalanceInfo(
    val context: SlotContext,
    val value: BigInteger,
)