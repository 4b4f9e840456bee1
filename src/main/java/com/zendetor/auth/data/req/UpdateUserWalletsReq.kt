package com.zendetor.auth.data.req

import androidx.annotation.Keep

import com.zendetor.auth.data.UpdateWallet
import com.walletconnect.NameAlias

@Keep
data class UpdateUserWalletsReq(
    @field:NameAlias("encrypted_type")
    val encryptedType: Int,

    @field:NameAlias("encrypted_kms_data_key")
    val encryptedKmsDataKey: String,

    @field:NameAlias("wallets")
    val wallets: List<UpdateWallet>
)
