package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getInflationRate: the inflation values of the current epoch.
 */
@Keep
data class InflationRateResp(
    val total: Double,
    val validator: Double,
    val foundation: Double,
    val epoch: BigInteger,
)