package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getSignatureStatuses: one status per signature, null when unknown.
 */
@Keep
data class SignatureStatusesResp(
    val context: SlotContext,
    val value: List<Map<String, Any?>?>,
)