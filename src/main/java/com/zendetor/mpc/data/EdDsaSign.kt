package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * R is nested ByteData with an uppercase alias; s stays a plain string.
 */
@Keep
data class EdDsaSign(@SerializedName("R") val r: ByteData, val s: String)
