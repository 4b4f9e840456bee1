/*
 * Room query result that embeds a full TokenInfo row and adds symbol, logoURI, rate and change24
 * columns taken from the joined tables.
 */
package com.zendetor.api.infrastructure.db.result

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.zendetor.api.infrastructure.db.table.TokenInfo

class TokenInfoJoinSplTokenRates(
    @Embedded
    val tokenInfo: TokenInfo,
    @ColumnInfo(name = "symbol")
    var symbol: String?,
    @ColumnInfo(name = "logoURI")
    var logoURI: String?,
    @ColumnInfo(name = "rate")
    val rate: Double?,
    @ColumnInfo(name = "change24")
    val change24: Double,
)
