package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

import java.math.BigInteger

/**
 * Whether the swap router may spend the amount of the token, and the approval transaction to send
 * when it may not.
 */
@Keep
data class ApprovedInfo(
    val approved: Boolean,
    val allowance: BigInteger?,
    val tx: Map<String, Any?>?,
)