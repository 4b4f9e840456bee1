/*
 * Describes one stored wallet entry as a Room table row, keyed by address plus wallet name, and
 * lets it travel between Android components as a Parcelable. The companion factories fill in the
 * wallet name, a sortKey of 1 and the current time. equals and hashCode leave out updateTime,
 * while parceling and toString carry every field.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zendetor.base.model.MobileWCWalletName

@Keep
@Entity(
    tableName = "wallet_info",
    primaryKeys = ["address", "walletName"],

    )
/**
 * The composite key allows one row per address and walletName pair. chainName and chainId are not
 * part of the key, so saving the same pair for another chain conflicts with the existing row
 * instead of adding a new one.
 */
data class WalletInfo @JvmOverloads constructor(
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "walletName")
    var walletName: String,
    @ColumnInfo(name = "chainName")
    var chainName: String,
    @ColumnInfo(name = "chainId")
    var chainId: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "isSelected", defaultValue = "0")
    var isSelected: Int,
    @ColumnInfo(name = "updateTime", defaultValue = "0")
    var updateTime: Long,
    @ColumnInfo(name = "sortKey", defaultValue = "0")
    var sortKey: Int,
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    // updateTime is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != WalletInfo::class.java) return false
        other as WalletInfo
        // Compares every property except updateTime, so the same wallet saved at two different
        // times counts as equal.
        if (address != other.address || walletName != other.walletName || chainName != other.chainName
            || chainId != other.chainId || name != other.name || isSelected != other.isSelected
            || sortKey != other.sortKey) return false
        return true
    }

    /**
     * Combines the same seven fields as equals with the usual 31 multiplier, leaving out
     * updateTime so that equal objects hash alike. Changing the fields in only one of equals or
     * hashCode breaks HashMap and HashSet lookups.
     */
    override fun hashCode() = address.hashCode().let { result ->
        31 * result + walletName.hashCode().let { it }
    }.let { result ->
        31 * result + chainName.hashCode().let { it }
    }.let { result ->
        31 * result + chainId.hashCode().let { it }
    }.let { result ->
        31 * result + (name?.hashCode() ?: 0)
    }.let { result ->
        31 * result + isSelected.hashCode()
    }.let { result ->
        31 * result + sortKey.hashCode()
    }

    /**
     * Writes all eight fields, updateTime included, in a fixed order that createFromParcel must
     * read back exactly; reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(walletName)
        out.writeString(chainName)
        out.writeLong(chainId)
        out.writeString(name)
        out.writeInt(isSelected)
        out.writeLong(updateTime)
        out.writeInt(sortKey)
    }

    /**
     * Prints updateTime as well, so two objects that print differently can still be equal.
     */
    override fun toString(): String {
        return "WalletInfo(address=$address, walletName=$walletName, chainName=$chainName, " +
                "chainId=$chainId, name=$name, isSelected=$isSelected, updateTime=$updateTime, " +
                "sortKey=$sortKey)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletInfo> {
            // Reads the fields in the order writeToParcel wrote them. The !! throws
            // NullPointerException if address, walletName or chainName arrives null, while name
            // may come back null.
            override fun createFromParcel(parcel: Parcel): WalletInfo = WalletInfo(
                address = parcel.readString()!!,
                walletName = parcel.readString()!!,
                chainName = parcel.readString()!!,
                chainId = parcel.readLong(),
                name = parcel.readString(),
                isSelected = parcel.readInt(),
                updateTime = parcel.readLong(),
                sortKey = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<WalletInfo?> = arrayOfNulls(size)
        }

        /**
         * Each factory stamps updateTime with the current wall-clock milliseconds and sets sortKey
         * to 1. walletName is the enum constant's name string, so renaming that constant changes
         * the stored text.
         */
        fun createPnWallet(
            address: String,
            chainName: String,
            chainId: Long,
            isSelected: Int,
            name: String = "Particle Wallet",
        ) = WalletInfo(
            address = address,
            walletName = MobileWCWalletName.Particle.name,
            chainName = chainName,
            chainId = chainId,
            name = name,
            isSelected = isSelected,
            updateTime = System.currentTimeMillis(),
            sortKey = 1
        )

        /**
         * Same pattern, using the EVMConnect constant.
         */
        fun createETHImportWallet(
            address: String,
            chainName: String,
            chainId: Long,
            isSelected: Int,
            name: String = "ETHImport",
            privateKey: String = "",
        ) = WalletInfo(
            address = address,
            walletName = MobileWCWalletName.EVMConnect.name,
            chainName = chainName,
            chainId = chainId,
            name = name,
            isSelected = isSelected,
            updateTime = System.currentTimeMillis(),
            sortKey = 1
        )

        /**
         * Same pattern, using the SolanaConnect constant.
         */
        fun createSOLImportWallet(
            address: String,
            chainName: String,
            chainId: Long,
            isSelected: Int,
            name: String = "SOLImport",
        ) = WalletInfo(
            address = address,
            walletName = MobileWCWalletName.SolanaConnect.name,
            chainName = chainName,
            chainId = chainId,
            name = name,
            isSelected = isSelected,
            updateTime = System.currentTimeMillis(),
            sortKey = 1
        )

        /**
         * Unlike the other factories, this one takes both walletName and name from the caller with
         * no defaults.
         */
        fun createWallet(
            address: String,
            chainName: String,
            chainId: Long,
            isSelected: Int,
            name: String,
            walletName: String
        ) = WalletInfo(
            address = address,
            walletName = walletName,
            chainName = chainName,
            chainId = chainId,
            name = name,
            isSelected = isSelected,
            updateTime = System.currentTimeMillis(),
            sortKey = 1
        )
    }
}
