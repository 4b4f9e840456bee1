/*
 * Holds sender and receiver addresses and an amount in lamports.
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

@Keep
data class SerializeSOLTransReq(
    val sender: String,
    val receiver: String,
    val lamports: Long
)
