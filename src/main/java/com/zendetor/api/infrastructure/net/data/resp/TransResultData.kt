/*
 * Carries a transaction's optional transfer details and makes them Parcelable. writeToParcel
 * writes the fields in constructor order, putting a 0/1 int flag before each nullable number.
 * Creator.createFromParcel reads them back in that same order, so the two methods must be changed
 * together.
 */
package com.zendetor.api.infrastructure.net.data.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransResultData(
    val amountTransfered: Long?,
    val decimals: Int?,
    val image: String?,
    val lamportsTransfered: Long?,
    val mint: String?,
    val name: String?,
    val receiver: String?,
    val receiverAssociatedTokenAddress: String?,
    val sender: String?,
    val senderAssociatedTokenAddress: String?,
    val symbol: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a flag int: 0 means null and no value follows, 1
        // means the value follows, so decimals = 6 writes 1 then 6.
        if (amountTransfered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amountTransfered)
        }
        if (decimals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decimals)
        }
        // Strings are written without a flag because writeString accepts null and readString
        // returns it.
        parcel.writeString(image)
        if (lamportsTransfered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lamportsTransfered)
        }
        parcel.writeString(mint)
        parcel.writeString(name)
        parcel.writeString(receiver)
        parcel.writeString(receiverAssociatedTokenAddress)
        parcel.writeString(sender)
        parcel.writeString(senderAssociatedTokenAddress)
        parcel.writeString(symbol)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransResultData> {
        override fun createFromParcel(parcel: Parcel): TransResultData {
            // Each flag must be read before its value, and the argument order must match
            // writeToParcel, or every later field is read out of place.
            return TransResultData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransResultData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Creator is exposed as a static field named CREATOR because Parcelable lookup
         * requires one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransResultData> = Creator()
    }
}
