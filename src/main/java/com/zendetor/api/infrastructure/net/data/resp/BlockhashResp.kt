package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * isBlockhashValid: whether the blockhash is still valid.
 */
@Keep
data class BlockhashResp(
    val context: SlotContext,
    val value: Boolean,
)