/*
 * Holds signature parts r and s, with v read from the JSON field recid.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Signature(
    val r: String,
    val s: String,
    @SerializedName("recid")
    val v: Int
)
