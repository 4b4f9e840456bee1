/*
 * Holds a fee quote, with balance and fee kept as strings plus the token they are priced in, and
 * makes it Parcelable by hand. The two strings are written first and the token's fields follow
 * inline through its own writeToParcel, so createFromParcel must read in the same order and hand
 * off to FeeQuoteTokenInfo.CREATOR at the same point.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Parcelled field by field in declaration order, tokenInfo last.
 */
@Keep
data class FeeQuote(
    val balance: String,
    val fee: String,
    val tokenInfo: FeeQuoteTokenInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeString(fee)
        tokenInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeQuote> {
            // Each !! throws if a null string is read back, and writeToParcel above only ever
            // writes non-null values.
            override fun createFromParcel(parcel: Parcel): FeeQuote = FeeQuote(
                parcel.readString()!!,
                parcel.readString()!!,
                FeeQuoteTokenInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FeeQuote?> = arrayOfNulls(size)
        }
    }
}
