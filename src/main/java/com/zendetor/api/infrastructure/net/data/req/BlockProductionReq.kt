package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * GetBlockProduction options.
 */
@Keep
data class BlockProductionReq(
    val commitment: String?,
    val identity: String?,
    val range: Map<String, BigInteger>?,
)