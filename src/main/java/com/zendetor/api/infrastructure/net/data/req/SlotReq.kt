/*
 * Pairs a nullable commitment with a minimum context slot held as BigInteger, so it has no Long
 * limit.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class SlotReq(
    val commitment: String?,
    val minContextSlot: BigInteger?
)
