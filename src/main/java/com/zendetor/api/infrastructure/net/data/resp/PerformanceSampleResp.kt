package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getRecentPerformanceSamples: one sample.
 */
@Keep
data class PerformanceSampleResp(
    val slot: BigInteger,
    val numTransactions: BigInteger,
    val numSlots: BigInteger,
    val samplePeriodSecs: Int,
)