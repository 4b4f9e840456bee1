/*
 * Pairs the slot context with the minimum delegation amount as a BigInteger.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class StakeMinimumDelegationResp(
    val context: SlotContext,
    val value: BigInteger
)
