package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * GetFeeForMessage options.
 */
@Keep
data class FeeForMessageReq(
    val commitment: String?,
    val minContextSlot: BigInteger?,
)