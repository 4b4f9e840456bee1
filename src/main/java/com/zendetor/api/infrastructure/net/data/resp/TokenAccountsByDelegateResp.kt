package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getTokenAccountsByDelegate: the token accounts of a delegate.
 */
@Keep
data class TokenAccountsByDelegateResp(
    val context: SlotContext,
    val value: List<Map<String, Any?>>,
)