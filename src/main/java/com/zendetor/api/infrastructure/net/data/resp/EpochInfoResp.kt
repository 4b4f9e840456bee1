package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getEpochInfo: the current epoch.
 */
@Keep
data class EpochInfoResp(
    val absoluteSlot: BigInteger,
    val blockHeight: BigInteger,
    val epoch: BigInteger,
    val slotIndex: BigInteger,
    val slotsInEpoch: BigInteger,
    val transactionCount: BigInteger?,
)