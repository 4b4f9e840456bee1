/*
 * Holds one token's metadata as parsed by Gson. Explicit serialized names bind each property to
 * its JSON key, so renaming a property keeps the mapping.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FromToken(
    @SerializedName("address")
    val address: String,
    @SerializedName("chainId")
    val chainId: Long,
    @SerializedName("decimals")
    val decimals: Int,
    @SerializedName("logoURI")
    val logoURI: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("symbol")
    val symbol: String
)
