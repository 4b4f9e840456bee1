/*
 * Holds one smart account record both as a Room row and as a Parcelable that can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, so any added or reordered property must change in both places at once.
 */
package com.zendetor.erc4337.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.zendetor.base.model.SmartAccountInfo

/**
 * The three-column composite key lets one owner address with the same smart account appear once
 * per chain; a row repeating all three values collides on the key.
 */
@Keep
@Entity(tableName = "smart_account_info", primaryKeys = ["eoaAddress", "smartAccountAddress", "chainId"])
data class SmartAccountInfoTable(
    override val chainId: Long,
    override val createdAt: Long,
    override val entryPointAddress: String,
    override val eoaAddress: String,
    override val factoryAddress: String,
    override val fallBackHandlerAddress: String,
    override val implementationAddress: String,
    override val index: Int,
    override val isDeployed: Boolean,
    override val owner: String,
    override val smartAccountAddress: String,
    override val updatedAt: Long,
    override val version: String
) : SmartAccountInfo(
    chainId, createdAt, entryPointAddress, eoaAddress, factoryAddress, fallBackHandlerAddress,
    implementationAddress, index, isDeployed, owner, smartAccountAddress, updatedAt, version
), Parcelable {

    /**
     * The write order is the wire format: two longs, five strings, an int, the deployed flag, two
     * strings, a long, then a string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(chainId)
            writeLong(createdAt)
            writeString(entryPointAddress)
            writeString(eoaAddress)
            writeString(factoryAddress)
            writeString(fallBackHandlerAddress)
            writeString(implementationAddress)
            writeInt(index)
            // The boolean is stored as an int, 1 or 0; the reader treats any non-zero value as
            // true.
            writeInt(if (isDeployed) 1 else 0)
            writeString(owner)
            writeString(smartAccountAddress)
            writeLong(updatedAt)
            writeString(version)
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartAccountInfoTable> = object : Parcelable.Creator<SmartAccountInfoTable> {
            // Reads the fields in writeToParcel's order; every string is non-null asserted, so a
            // null value throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): SmartAccountInfoTable {
                return SmartAccountInfoTable(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SmartAccountInfoTable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
