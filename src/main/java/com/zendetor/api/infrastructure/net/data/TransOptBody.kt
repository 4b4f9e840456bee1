package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * Paging of a transaction history request: at most limit entries, older than the before
 * signature when given.
 */
@Keep
data class TransOptBody(
    val limit: Int,
    val before: String? = null,
)
