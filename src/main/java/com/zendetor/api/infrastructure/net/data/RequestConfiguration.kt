package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Optional settings for RPC params; every field defaults to null, so callers set only the options
 * a method uses.
 */
@Keep
data class RequestConfiguration(
    @NameAlias("commitment") val commitment: String? = null,
    @NameAlias("encoding") val encoding: String? = null,
    @NameAlias("dataSlice") val dataSlice: DataSlice? = null,
    @NameAlias("filters") val filters: List<Any>? = null,
    @NameAlias("limit") val limit: Int? = null,
    @NameAlias("before") val before: String? = null,
    @NameAlias("until") val until: String? = null
)
