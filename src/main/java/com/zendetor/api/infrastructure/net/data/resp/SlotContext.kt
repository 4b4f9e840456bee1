/*
 * Wraps a slot number as BigInteger, so it cannot overflow Int or Long.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class SlotContext(
    val slot: BigInteger
)
