/*
 * Describes one transaction by block time, signature, status, type, lamport change and fee, with
 * TransResultData details.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class TransResult(
    val blockTime: Long,
    val data: TransResultData,
    val lamportsChange: Long,
    val lamportsFee: Long,
    val signature: String,
    val status: String,
    val type: String
)
