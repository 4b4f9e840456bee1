/*
 * Bundles a nullable limit and before and until strings with a commitment and a BigInteger minimum
 * context slot.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class SignaturesForAddressReq(
    val limit: Int?,
    val before: String?,
    val until: String?,
    val commitment: String?,
    val minContextSlot: BigInteger?
)
