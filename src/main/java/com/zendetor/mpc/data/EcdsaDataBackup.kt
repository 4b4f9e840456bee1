package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * Fields carry no SerializedName, unlike EcdsaData, and keys are KeyShare, not strings.
 */
@Keep
data class EcdsaDataBackup(
    val id: String,
    val masterKey: JsonObject,
    val childKey: JsonObject,
)
