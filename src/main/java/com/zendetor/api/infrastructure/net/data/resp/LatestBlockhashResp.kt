package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getLatestBlockhash: the latest blockhash and its last valid block height.
 */
@Keep
data class LatestBlockhashResp(
    val context: SlotContext,
    val value: Value,
) {
    @Keep
    data class Value(
        val blockhash: String,
        val lastValidBlockHeight: BigInteger,
    )
}