/*
 * Envelope pairing a request id, network and origin with its RPC payload.
 */
package com.zennerio.browser.data

import androidx.annotation.Keep

@Keep
data class RequestData(
    val id: String,
    val network: String,
    val origin: String,
    val payload: RequestPayload
)
