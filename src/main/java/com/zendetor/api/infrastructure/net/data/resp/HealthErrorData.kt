/*
 * Error detail carrying numSlotsBehind, read from the JSON key of the same name.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class HealthErrorData(
    val numSlotsBehind: Int
)
