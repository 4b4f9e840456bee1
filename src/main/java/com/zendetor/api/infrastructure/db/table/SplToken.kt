/*
 * Stores a token's identity and display data as a Room row keyed by chain name, chain id and
 * address, and carries the same record between Android components as a Parcelable. Rows created
 * without an explicit source are tagged with the Particle index (0). The parcel code writes and
 * reads the eight fields by position, so both sides must keep the same order.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key has three columns, so the same address on two chains is stored as two separate rows.
 */
@Entity(
    tableName = "spl_token",
    primaryKeys = ["chainName", "chainId", "address"]
)
data class SplToken(
    @ColumnInfo(name = "chainName") var chainName: String,
    @ColumnInfo(name = "chainId") var chainId: Long,
    @ColumnInfo(name = "address") var address: String,
    @ColumnInfo(name = "symbol") var symbol: String,
    @ColumnInfo(name = "decimals") var decimals: Int,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "logoURI", defaultValue = "") var logoURI: String,
    @ColumnInfo(name = "source") var source: Int = SplTokenSource.Particle.index,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplToken> = object : Parcelable.Creator<SplToken> {
            // Fields are read back in the order writeToParcel wrote them. Adding, removing or
            // reordering a field on one side only shifts every later value into the wrong field.
            override fun createFromParcel(source: Parcel): SplToken {
                return SplToken(
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SplToken?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chainName)
        dest.writeLong(chainId)
        dest.writeString(address)
        dest.writeString(symbol)
        dest.writeInt(decimals)
        dest.writeString(name)
        dest.writeString(logoURI)
        dest.writeInt(source)
    }
}
