/*
 * Wallet update body for Gson; encryptedData and publicAddress are mutable, uuid is fixed, and
 * publicAddress defaults to null.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateWallet constructor(
    @field:SerializedName("encrypted_data")
    var encryptedData: String,
    @field:SerializedName("wallet_uuid")
    val uuid: String,
    @field:SerializedName("public_address")
    var publicAddress: String? = null
)
