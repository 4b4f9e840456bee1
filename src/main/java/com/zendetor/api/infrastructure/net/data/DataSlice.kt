package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * The part of account data to return: length bytes from offset.
 */
@Keep
data class DataSlice(
    val offset: Int,
    val length: Int,
)
