/*
 * Holds a token list's metadata and its SOLToken entries, kept in list order.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class SplTokenList(
    val logoURI: String,
    val name: String,
    val timestamp: String,
    val tokens: List<SOLToken>
)
