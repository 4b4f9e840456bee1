/*
 * Stores one transaction per public key and chain as a Room row and copies it by hand through an
 * Android Parcel. The data column is stored through TransResultDataConverter but parcelled with
 * TransResultData's own writeToParcel and CREATOR. writeToParcel and Creator.createFromParcel must
 * touch fields in the same order. A nullable value that is not a String is preceded by an int
 * flag, 0 for null and 1 for present.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.zendetor.api.infrastructure.net.data.resp.TransResultData

/**
 * The composite key lets one signature appear as separate rows for different public keys, chain
 * names or chain ids.
 */
@Entity(
    tableName = "trans_info",
    primaryKeys = ["publicKey", "chainName", "chainId", "signature"]
)
@TypeConverters(TransResultDataConverter::class)
data class TransInfo(
    @ColumnInfo(name = "publicKey")
    var publicKey: String,
    @ColumnInfo(name = "chainName")
    var chainName: String,
    @ColumnInfo(name = "chainId")
    var chainId: Long,
    @ColumnInfo(name = "type")
    var type: String?,
    @ColumnInfo(name = "lamportsChange")
    var lamportsChange: Long,
    @ColumnInfo(name = "lamportsFee")
    var lamportsFee: Long,
    @ColumnInfo(name = "signature")
    var signature: String,
    @ColumnInfo(name = "blockTime")
    var blockTime: Long,
    @ColumnInfo(name = "status")
    var status: String,
    @ColumnInfo(name = "data")
    var data: TransResultData?,
    @ColumnInfo(name="mint")
    var mint: String?,
    @ColumnInfo(name = "from")
    var from: String?,
    @ColumnInfo(name = "to")
    var to: String?,
    @ColumnInfo(name="amountTransfered")
    val amountTransfered: Long?,
    @ColumnInfo(name="lamportsTransfered")
    val lamportsTransfered: Long?
): Parcelable {

    /**
     * The type column holds a plain String, so the hyphenated value, not the constant name, is the
     * text that matches stored rows.
     */
    enum class Type (val value: String){
        Unknown("unknown"),
        TransferSol("transfer-sol"),
        TransferToken("transfer-token")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(publicKey)
        out.writeString(chainName)
        out.writeLong(chainId)
        out.writeString(type)
        out.writeLong(lamportsChange)
        out.writeLong(lamportsFee)
        out.writeString(signature)
        out.writeLong(blockTime)
        out.writeString(status)
        // The flag lets createFromParcel know whether to call TransResultData.CREATOR, since there
        // is no object to write when data is null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data!!.writeToParcel(out, flags)
        }
        out.writeString(mint)
        out.writeString(from)
        out.writeString(to)
        // writeLong cannot express null, so a null amountTransfered writes only 0 and no long, and
        // the reader then skips readLong.
        if (amountTransfered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(amountTransfered)
        }
        if (lamportsTransfered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lamportsTransfered)
        }
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransInfo> {
        /**
         * The !! on publicKey, chainName, signature and status throws if the parcel holds null
         * where the constructor needs a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): TransInfo {
            return TransInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else TransResultData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TransInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransInfo> = Creator()
    }
}
