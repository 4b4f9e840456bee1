/*
 * Pairs a SlotContext with a SOLRespValue for a token supply response.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class TokenSupplyResp(val context: SlotContext, val value: SOLRespValue)
