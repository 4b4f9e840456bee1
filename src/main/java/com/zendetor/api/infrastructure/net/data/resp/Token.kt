package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * A fungible token held by an address: EVM tokens carry address, Solana tokens mint (the other
 * is null); amount is in the token's smallest unit.
 */
@Keep
data class Token(
    val address: String?,
    val mint: String?,
    val symbol: String?,
    val name: String?,
    val image: String?,
    val decimals: Int,
    var amount: BigInteger,
)
