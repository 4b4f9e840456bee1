package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * IsBlockhashValid options.
 */
@Keep
data class BlockhashReq(
    val commitment: String?,
    val minContextSlot: BigInteger?,
)