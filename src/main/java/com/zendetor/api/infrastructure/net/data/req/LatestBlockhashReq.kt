/*
 * Pairs a nullable commitment string with a nullable minimum context slot held as BigInteger.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class LatestBlockhashReq(
    val commitment: String?,
    val minContextSlot: BigInteger?
)
