package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getBlockProduction: leader slots and produced blocks per validator.
 */
@Keep
data class BlockProductionResp(
    val context: SlotContext,
    val value: Map<String, Any?>,
)