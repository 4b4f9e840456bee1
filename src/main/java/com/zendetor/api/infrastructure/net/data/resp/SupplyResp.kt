/*
 * Pairs the slot context with a SupplyRespValue breakdown of the supply.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class SupplyResp(
    val context: SlotContext,
    val value: SupplyRespValue
)
