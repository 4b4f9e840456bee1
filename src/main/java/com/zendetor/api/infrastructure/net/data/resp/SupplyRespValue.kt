/*
 * Holds total, circulating and non-circulating amounts as BigInteger, plus the list of
 * non-circulating accounts.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class SupplyRespValue(
    val circulating: BigInteger,
    val nonCirculating: BigInteger,
    val nonCirculatingAccounts: List<String>,
    val total: BigInteger
)
