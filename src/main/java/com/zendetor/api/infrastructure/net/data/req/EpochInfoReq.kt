package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * GetEpochInfo options.
 */
@Keep
data class EpochInfoReq(
    val commitment: String?,
    val minContextSlot: BigInteger?,
)