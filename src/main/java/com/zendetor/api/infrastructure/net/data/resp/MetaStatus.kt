package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * Status of a transaction in its meta: Ok when it succeeded, Err otherwise.
 */
@Keep
data class MetaStatus(
    val Ok: Any?,
    val Err: Any?,
)