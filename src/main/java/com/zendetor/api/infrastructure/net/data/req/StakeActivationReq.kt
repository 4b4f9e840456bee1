/*
 * Holds a nullable commitment plus an epoch and a minimum context slot, both BigInteger.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class StakeActivationReq(
    val commitment: String?,
    val epoch: BigInteger?,
    val minContextSlot: BigInteger?
)
