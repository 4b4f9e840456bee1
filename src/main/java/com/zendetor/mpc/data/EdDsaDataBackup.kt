/*
 * Same shape as EdDsaData, but keyAgg and keyPair hold raw JSON objects under camelCase keys.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class EdDsaDataBackup(
    @SerializedName("id") val id: String,
    @SerializedName("keyAgg") val keyAgg: JsonObject,
    @SerializedName("keyPair") val keyPair: JsonObject,
)
