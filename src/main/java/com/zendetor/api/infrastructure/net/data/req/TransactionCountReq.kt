/*
 * Carries a nullable commitment and a BigInteger minimum context slot, with no defaults.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class TransactionCountReq(
    val commitment: String?,
    val minContextSlot: BigInteger?
)
