package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * Every vj4 name here equals its property name, with chainId a Long and decimals an Int.
 */
@Keep
internal data class ToToken(
    @vj4("address")
    val address: String,
    @vj4("chainId")
    val chainId: Long,
    @vj4("decimals")
    val decimals: Int,
    @vj4("logoURI")
    val logoURI: String,
    @vj4("name")
    val name: String,
    @vj4("symbol")
    val symbol: String
)
