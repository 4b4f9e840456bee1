/*
 * Gathers optional settings for a Solana RPC config object; under Gson's default settings null
 * fields are skipped, so only the fields that were set reach the request JSON.
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestConfiguration(
    @SerializedName("commitment") val commitment: String? = null,
    @SerializedName("encoding") val encoding: String? = null,
    @SerializedName("dataSlice") val dataSlice: DataSlice? = null,
    @SerializedName("filters") val filters: List<Any>? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("before") val before: String? = null,
    @SerializedName("until") val until: String? = null
)
