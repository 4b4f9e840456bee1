/*
 * Describes one entry of the user's wallets array: its chain name, public address and uuid, all
 * required strings.
 */
package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Wallet(
    @SerializedName("chain_name")
    val chainName: String,
    @SerializedName("public_address")
    val publicAddress: String,
    @SerializedName("uuid")
    val uuid: String
)
