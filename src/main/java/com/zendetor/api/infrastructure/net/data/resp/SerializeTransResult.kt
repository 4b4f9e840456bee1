package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * A transaction the SDK API built: Base58 serialized, with the balance changes it will make.
 */
@Keep
data class SerializeTransResult(
    val transaction: SerializedTransaction,
) {
    @Keep
    data class SerializedTransaction(
        val serialized: String,
        val type: String?,
    )
}