package com.zendetor.base.model

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * chainName must equal a ChainType value for UserInfo.getWallet to find it.
 */
@Keep
data class Wallet(
    @vj4("chain_name")
    val chainName: String,
    @vj4("public_address")
    val publicAddress: String,
    @vj4("uuid")
    val uuid: String
)
