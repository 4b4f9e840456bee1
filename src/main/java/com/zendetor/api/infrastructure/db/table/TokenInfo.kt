/*
 * Holds a token balance for one public key on one chain and address as a Room row.
 * BigIntegerConverter turns its BigInteger columns into a storable form, and the same record
 * travels between components as a Parcelable. Identity rests only on the four key columns, so
 * amount, symbol and timing never affect equality. new_ derives divideDecimals from decimals and
 * returns a fresh copy.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

import com.zendetor.api.infrastructure.db.dao.converter.BigIntegerConverter

import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

/**
 * Because publicKey is part of the key, the same token held by two keys is stored as two separate
 * rows.
 */
@Entity(
    tableName = "token_info",
    primaryKeys = ["publicKey", "chainName", "chainId", "address"]
)
@TypeConverters(
    BigIntegerConverter::class,
)
data class TokenInfo(
    @ColumnInfo(name = "publicKey") val publicKey: String,
    @ColumnInfo(name = "chainName") val chainName: String,
    @ColumnInfo(name = "chainId") var chainId: Long,
    @ColumnInfo(name = "address") var address: String,
    @ColumnInfo(name = "tokenSymbol", defaultValue = "") var tokenSymbol: String?,
    @ColumnInfo(name = "amount", defaultValue = "0") var amount: BigInteger,
    @ColumnInfo(name = "decimals", defaultValue = "0") var decimals: Int,
    @ColumnInfo(name = "displayState", defaultValue = "0") var displayState: Int,
    @ColumnInfo(name = "updateTime", defaultValue = "0") var updateTime: Long,
    @ColumnInfo(name = "divideDecimals", defaultValue = "0") var divideDecimals: BigInteger,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenInfo> = object : Parcelable.Creator<TokenInfo> {
            // The order must match writeToParcel. Both BigIntegers go through serialization, and
            // tokenSymbol is the only string read without !! because that field may be null.
            override fun createFromParcel(source: Parcel): TokenInfo {
                return TokenInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as BigInteger,
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                    source.readSerializable() as BigInteger,
                )
            }

            override fun newArray(size: Int): Array<TokenInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two entries are equal when their primary key columns match.
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        other as TokenInfo
        if (publicKey != other.publicKey) return false
        if (chainName != other.chainName) return false
        if (chainId != other.chainId) return false
        if (address != other.address) return false
        return true
    }

    /**
     * The hash combines the same four fields that equals uses, so objects that compare equal
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = publicKey.hashCode()
        result = 31 * result + chainName.hashCode()
        result = 31 * result + chainId.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicKey)
        dest.writeString(chainName)
        dest.writeLong(chainId)
        dest.writeString(address)
        dest.writeString(tokenSymbol)
        dest.writeSerializable(amount)
        dest.writeInt(decimals)
        dest.writeInt(displayState)
        dest.writeLong(updateTime)
        dest.writeSerializable(divideDecimals)
    }

    val isNative: Boolean
        get() = address == "native"

    /**
     * The original is left unchanged. For example, decimals 6 gives 10.0.pow(6.0) = 1000000.0,
     * which yields divideDecimals 1000000, and decimals 0 gives 1.
     */
    fun new_(): TokenInfo {
        return copy(divideDecimals = BigDecimal.valueOf(10.0.pow(decimals.toDouble())).toBigInteger())
    }
}
