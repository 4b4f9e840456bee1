package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getEpochSchedule: the epoch schedule of the genesis config.
 */
@Keep
data class EpochScheduleResp(
    val slotsPerEpoch: BigInteger,
    val leaderScheduleSlotOffset: BigInteger,
    val warmup: Boolean,
    val firstNormalEpoch: BigInteger,
    val firstNormalSlot: BigInteger,
)