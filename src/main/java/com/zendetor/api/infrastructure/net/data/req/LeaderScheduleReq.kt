/*
 * Holds nullable commitment and identity strings, and either can be passed as null.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

@Keep
data class LeaderScheduleReq(
    val commitment: String?,
    val identity: String?
)
