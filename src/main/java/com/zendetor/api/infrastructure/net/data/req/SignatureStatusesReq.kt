package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

/**
 * GetSignatureStatuses options.
 */
@Keep
data class SignatureStatusesReq(
    val searchTransactionHistory: Boolean?,
)