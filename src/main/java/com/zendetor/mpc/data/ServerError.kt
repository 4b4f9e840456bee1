/*
 * An error_code integer and message; path and extra are nullable, and extra holds any JSON value.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
data class ServerError(
    @SerializedName("error_code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("path") val path: String?,
    @SerializedName("extra") val extra: JsonElement?,
)
