package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep
import com.walletconnect.NameAlias
import java.math.BigInteger

@Keep
data class MarketInfo(
    @field:NameAlias("id") val id: String,
    @field:NameAlias("inAmount") val inAmount: BigInteger,
    @field:NameAlias("inputMint") val inputMint: String,
    @field:NameAlias("label") val label: String,
    @field:NameAlias("lpFee") val lpFee: LpFee,
    @field:NameAlias("minInAmount") val minInAmount: BigInteger,
    @field:NameAlias("minOutAmount") val minOutAmount: BigInteger,
    @field:NameAlias("notEnoughLiquidity") val notEnoughLiquidity: Boolean,
    @field:NameAlias("outAmount") val outAmount: BigInteger,
    @field:NameAlias("outputMint") val outputMint: String,
    @field:NameAlias("platformFee") val platformFee: PlatformFee,
    @field:NameAlias("priceImpactPct") val priceImpactPct: Double
)
