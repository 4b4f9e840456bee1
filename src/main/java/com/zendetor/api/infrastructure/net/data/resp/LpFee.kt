package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.walletconnect.NameAlias
import java.math.BigInteger

/**
 * Amount is a BigInteger, so values beyond the Long range still fit.
 */
@Keep
data class LpFee(
    @field:NameAlias("amount") val amount: BigInteger,
    @field:NameAlias("mint") val mint: String,
    @field:NameAlias("pct") val pct: Double
)
