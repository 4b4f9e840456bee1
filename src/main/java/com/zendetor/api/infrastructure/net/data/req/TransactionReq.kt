/*
 * Holds a nullable encoding, a commitment and an Int maximum supported transaction version.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

@Keep
data class TransactionReq(
    val encoding: String?,
    val commitment: String?,
    val maxSupportedTransactionVersion: Int?
)
