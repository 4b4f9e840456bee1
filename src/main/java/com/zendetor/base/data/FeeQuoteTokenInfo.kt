/*
 * Describes the token a fee is priced in and flattens it into a Parcel by hand. FeeQuote writes
 * and reads these fields inline inside its own parcel with no marker or length, so changing the
 * order or types here also changes FeeQuote's layout and breaks reading data written the old way.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Parcelled field by field in declaration order.
 */
@Keep
data class FeeQuoteTokenInfo(
    val address: String,
    val chainId: Int,
    val decimals: Int,
    val logoURI: String,
    val name: String,
    val symbol: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeInt(chainId)
        out.writeInt(decimals)
        out.writeString(logoURI)
        out.writeString(name)
        out.writeString(symbol)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeQuoteTokenInfo> {
            // Reads must follow writeToParcel exactly (a string, two ints, then three strings),
            // and because chainId and decimals are both ints, swapping them would exchange their
            // values without any error.
            override fun createFromParcel(parcel: Parcel): FeeQuoteTokenInfo = FeeQuoteTokenInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FeeQuoteTokenInfo?> = arrayOfNulls(size)
        }
    }
}
