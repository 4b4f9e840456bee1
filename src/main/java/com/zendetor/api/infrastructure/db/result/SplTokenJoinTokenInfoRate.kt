/*
 * Flat Room query result for a token joined with its rate: Room fills each property from the query
 * column named in its ColumnInfo, so the query must alias its columns to exactly these names.
 */
package com.zendetor.api.infrastructure.db.result

import androidx.room.ColumnInfo

data class SplTokenJoinTokenInfoRate(
    @ColumnInfo(name = "amount", defaultValue = "0")
    var amount: Double,
    @ColumnInfo(name = "address", defaultValue = "0")
    var address: String,
    @ColumnInfo(name = "symbol", defaultValue = "")
    var symbol: String,
    @ColumnInfo(name = "decimals", defaultValue = "0")
    var decimals: Int,
    @ColumnInfo(name = "logoURI", defaultValue = "")
    var logoURI: String?,
    @ColumnInfo(name = "rate", defaultValue = "0")
    val rate: Double,
    @ColumnInfo(name = "total", defaultValue = "0")
    val total: Double?
)
