package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getBlockCommitment: the commitment per confirmation depth and the total active stake.
 */
@Keep
data class BlockCommitmentResp(
    val commitment: List<BigInteger>?,
    val totalStake: BigInteger,
)