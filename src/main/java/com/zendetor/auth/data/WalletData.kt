/*
 * Carries one wallet record read from JSON under snake_case keys; the helpers tell the chain by
 * comparing chainName with WalletChain values, and an empty publicAddress marks a wallet still to
 * be created.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletData(
    @SerializedName("public_address")
    var publicAddress: String,
    @SerializedName("encrypted_data")
    var encryptedData: String?,
    @SerializedName("encrypted_type")
    var encryptedType: Int,
    @SerializedName("encrypted_kms_data_key")
    var encryptedKmsDataKey: String?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("chain_name")
    var chainName: String,
) {

    fun isEvm(): Boolean {
        return chainName == WalletChain.evm.value
    }

    fun isSolana(): Boolean {
        return chainName == WalletChain.solana.value
    }

    fun needCreate(): Boolean {
        return publicAddress.isNullOrEmpty()
    }
}
