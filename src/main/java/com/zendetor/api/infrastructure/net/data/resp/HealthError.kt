/*
 * Error object of a health reply, holding a code, a message and slot-lag details.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class HealthError(
    val code: Int,
    val data: HealthErrorData,
    val message: String
)
