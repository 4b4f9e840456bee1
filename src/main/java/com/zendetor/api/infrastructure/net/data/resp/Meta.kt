/*
 * Fields typed Any or List<Any> accept any JSON shape, which Gson turns into maps, lists, strings
 * or doubles.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class Meta(
    val err: Any,
    val fee: Int,
    val innerInstructions: List<Any>,
    val postBalances: List<Long>,
    val postTokenBalances: List<Any>,
    val preBalances: List<Long>,
    val preTokenBalances: List<Any>,
    val rewards: List<Any>,
    val status: MetaStatus
)
