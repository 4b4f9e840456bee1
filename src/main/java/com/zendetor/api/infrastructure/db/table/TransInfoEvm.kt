/*
 * Defines the stored form of one EVM transaction, as a Room table row and as an Android Parcelable
 * so it can travel between components. Room maps each property to a column, and a row is
 * identified by the account key, the chain name and id, and the transaction hash together.
 * writeToParcel and Creator.createFromParcel handle the same fields in the same order, so adding,
 * removing or reordering a field must be done in both places. Nullable Int fields are written as a
 * presence flag followed by the value, because a Parcel cannot write a null Int directly.
 */
package com.zendetor.api.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

@TypeConverters(TransResultDataConverter::class)
@Entity(
    tableName = "trans_info_evm",
    primaryKeys = ["publicKey", "chainName", "chainId", "hash"],
)
/**
 * Because the key is composite, the same hash stored under a different publicKey or chain makes a
 * separate row, not a conflict.
 */
data class TransInfoEvm(
    @ColumnInfo("publicKey")
    var publicKey: String,
    @ColumnInfo("chainName")
    var chainName: String,
    @ColumnInfo("chainId")
    var chainId: Long,//chainName and chainId 同时代表链
    @ColumnInfo("from")
    var from: String?,
    @ColumnInfo("to")
    var to: String?,
    @ColumnInfo("hash")
    var hash: String,
    @ColumnInfo("value")
    var value: String?,
    @ColumnInfo("data")
    var data: String?,
    @ColumnInfo("gasLimit")
    var gasLimit: String?,
    @ColumnInfo("gasSpent")
    var gasSpent: String?,
    @ColumnInfo("gasPrice")
    var gasPrice: String?,
    @ColumnInfo("fees")
    var fees: String?,
    @ColumnInfo("type")
    var type: Int?,
    @ColumnInfo("nonce")
    var nonce: String?,
    @ColumnInfo("maxPriorityFeePerGas")
    var maxPriorityFeePerGas: String?,
    @ColumnInfo("maxFeePerGas")
    var maxFeePerGas: String?,
    @ColumnInfo("timestamp")
    var timestamp: Long,
    @ColumnInfo("status")
    var status: Int?,
) : Parcelable {

    class Creator : Parcelable.Creator<TransInfoEvm> {
        /**
         * Reads must follow writeToParcel exactly, since a Parcel has no field names. The !! on
         * publicKey, chainName and hash relies on the writer having written non-null strings for
         * them.
         */
        override fun createFromParcel(`in`: Parcel) = TransInfoEvm(

            publicKey = `in`.readString()!!,
            chainName = `in`.readString()!!,
            chainId = `in`.readLong(),
            from = `in`.readString(),
            to = `in`.readString(),
            hash = `in`.readString()!!,
            value = `in`.readString(),
            data = `in`.readString(),
            gasLimit = `in`.readString(),
            gasSpent = `in`.readString(),
            gasPrice = `in`.readString(),
            fees = `in`.readString(),
            type = if (`in`.readInt() != 0) `in`.readInt() else null,
            nonce = `in`.readString(),
            maxPriorityFeePerGas = `in`.readString(),
            maxFeePerGas = `in`.readString(),
            timestamp = `in`.readLong(),
            status = if (`in`.readInt() != 0) `in`.readInt() else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<TransInfoEvm?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransInfoEvm> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.publicKey)
        out.writeString(this.chainName)
        out.writeLong(this.chainId)
        out.writeString(this.from)
        out.writeString(this.to)
        out.writeString(this.hash)
        out.writeString(this.value)
        out.writeString(this.data)
        out.writeString(this.gasLimit)
        out.writeString(this.gasSpent)
        out.writeString(this.gasPrice)
        out.writeString(this.fees)
        // Example: type 2 writes 1 and then 2, while null writes only 0. The reader therefore
        // reads a second int only when the flag is non-zero, and stays aligned for nonce.
        if (this.type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.type!!)
        }
        out.writeString(this.nonce)
        out.writeString(this.maxPriorityFeePerGas)
        out.writeString(this.maxFeePerGas)
        out.writeLong(this.timestamp)
        if (this.status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.status!!)
        }
    }

    /**
     * num holds the integer code for each state, and the codes jump from 1 to 3.
     */
    enum class Status(val num: Int) {
        Local(0),//本地
        Pending(1),//正在交易中
        Success(3),//交易成功
        Failed(4)//交易失败
    }
}
