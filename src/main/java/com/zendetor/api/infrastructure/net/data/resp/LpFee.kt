/*
 * Carries one fee read from JSON by Gson, with each field bound to its key through SerializedName.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

@Keep
data class LpFee(
    @field:SerializedName("amount") val amount: BigInteger,
    @field:SerializedName("mint") val mint: String,
    @field:SerializedName("pct") val pct: Double
)
