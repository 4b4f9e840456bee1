/*
 * Carries nullable commitment and filter strings; @Keep stops code shrinking from removing or
 * renaming this class.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

@Keep
data class LargestAccountsReq(
    val commitment: String?,
    val filter: String?
)
