package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * GetInflationReward options.
 */
@Keep
data class InflationRewardReq(
    val commitment: String?,
    val epoch: BigInteger?,
    val minContextSlot: BigInteger?,
)