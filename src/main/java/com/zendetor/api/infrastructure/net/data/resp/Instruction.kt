package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * One instruction of a transaction message.
 */
@Keep
data class Instruction(
    val programIdIndex: Int,
    val accounts: List<Int>,
    val data: String,
)