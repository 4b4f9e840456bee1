package com.zendetor.auth.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * encryptedData and publicAddress are var and can change after construction, but uuid cannot.
 */
@Keep
data class UpdateWallet constructor(
    @field:NameAlias("encrypted_data")
    var encryptedData: String,
    @field:NameAlias("wallet_uuid")
    val uuid: String,
    @field:NameAlias("public_address")
    var publicAddress: String? = null
)
