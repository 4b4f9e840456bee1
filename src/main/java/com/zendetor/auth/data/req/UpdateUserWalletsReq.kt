/*
 * Request body Gson writes with snake_case keys, carrying an encryption type code, an encrypted
 * KMS data key and the wallets to update; @Keep protects it from shrinking.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep

import com.zendetor.auth.data.UpdateWallet
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserWalletsReq(
    @field:SerializedName("encrypted_type")
    val encryptedType: Int,

    @field:SerializedName("encrypted_kms_data_key")
    val encryptedKmsDataKey: String,

    @field:SerializedName("wallets")
    val wallets: List<UpdateWallet>
)
