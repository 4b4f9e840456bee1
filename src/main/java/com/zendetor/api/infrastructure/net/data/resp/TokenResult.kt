/*
 * Groups an account's lamports and native balances, as BigInteger, with its Nft and Token lists.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class TokenResult(
    val lamports: BigInteger,
    val native: BigInteger,
    val nfts: List<Nft>,
    val tokens: List<Token>
)
