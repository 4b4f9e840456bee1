/*
 * Pairs a nullable commitment with a nullable flag named for excluding the non-circulating
 * accounts list.
 */
package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

@Keep
data class SupplyReq(
    val commitment: String?,
    val excludeNonCirculatingAccountsList: Boolean?
)
