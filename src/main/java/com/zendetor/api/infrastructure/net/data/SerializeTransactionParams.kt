package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * The first parameter of enhancedSerializeTransaction: which transfer the request that follows
 * describes.
 */
@Keep
enum class SerializeTransactionParams(val value: String) {
    transferSol("transfer-sol"),
    transferToken("transfer-token"),
}
