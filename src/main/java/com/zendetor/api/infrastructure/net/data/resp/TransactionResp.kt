package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * getTransaction: a confirmed transaction with its meta.
 */
@Keep
data class TransactionResp(
    val slot: BigInteger,
    val blockTime: Long?,
    val meta: Meta?,
    val transaction: Any?,
)