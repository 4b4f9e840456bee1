package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep

/**
 * The part of account data to return.
 */
@Keep
data class DataSliceReq(
    val offset: Int,
    val length: Int,
)