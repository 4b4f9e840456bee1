/*
 * Reply keyed by the request id, with a payload that defaults to null.
 */
package com.zennerio.browser.data

import androidx.annotation.Keep

@Keep
data class ResponseData(
    val id: String,
    val payload: ResponsePayload? = null
)
