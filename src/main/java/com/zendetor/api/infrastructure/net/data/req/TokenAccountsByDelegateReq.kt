/*
 * Groups a nullable commitment, an encoding, a DataSliceReq slice and a BigInteger minimum context
 * slot, with no defaults, so callers pass each one.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class TokenAccountsByDelegateReq(
    val commitment: String?,
    val encoding: String?,
    val dataSlice: DataSliceReq?,
    val minContextSlot: BigInteger?
)
