/*
 * An id with master and child key strings under snake_case JSON names.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EcdsaData (
    val id: String,
    @SerializedName("master_key") val masterKey: String,
    @SerializedName("child_key") val childKey: String,
)
