/*
 * Carries a token paymaster address with its list of fee quotes and flattens them into a Parcel.
 * The address goes first, then the quote count, then each quote, and Creator reads them back in
 * that same order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class tokenPaymaster(
    val tokenPaymasterAddress: String,
    val feeQuotes: List<FeeQuote>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenPaymasterAddress)
        // The count is written before the quotes so createFromParcel knows how many FeeQuote
        // entries to read. For example, two quotes give a count of 2 followed by two quote blocks.
        out.writeInt(feeQuotes.size)
        feeQuotes.forEach {
            it.writeToParcel(out, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<tokenPaymaster> {
        override fun createFromParcel(parcel: Parcel): tokenPaymaster {
            return tokenPaymaster(
                parcel.readString()!!,
                List<FeeQuote>(parcel.readInt()) {
                    FeeQuote.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<tokenPaymaster?> {
            return arrayOfNulls(size)
        }
    }
}
