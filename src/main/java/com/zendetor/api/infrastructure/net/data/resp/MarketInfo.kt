/*
 * Describes one market entry from a JSON response, pairing input and output mints and amounts with
 * nested LpFee and PlatformFee objects.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Keep stops code shrinking from removing or renaming the class and members that Gson reflects on,
 * and BigInteger lets large integer amounts parse without Long overflow.
 */
@Keep
data class MarketInfo(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("inAmount") val inAmount: BigInteger,
    @field:SerializedName("inputMint") val inputMint: String,
    @field:SerializedName("label") val label: String,
    @field:SerializedName("lpFee") val lpFee: LpFee,
    @field:SerializedName("minInAmount") val minInAmount: BigInteger,
    @field:SerializedName("minOutAmount") val minOutAmount: BigInteger,
    @field:SerializedName("notEnoughLiquidity") val notEnoughLiquidity: Boolean,
    @field:SerializedName("outAmount") val outAmount: BigInteger,
    @field:SerializedName("outputMint") val outputMint: String,
    @field:SerializedName("platformFee") val platformFee: PlatformFee,
    @field:SerializedName("priceImpactPct") val priceImpactPct: Double
)
