/*
 * Carries the NFT detail screen's arguments across Android Parcels: a required mint plus an
 * optional token id and receiver address, written and read as three strings in one fixed order.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NftDetailParams(
    val mint: String,
    val tokenId: String? = null,
    val receiverAddress: String? = null,
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // The write order must match the read order in createFromParcel, or fields land in the wrong
    // properties.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mint)
        out.writeString(tokenId)
        out.writeString(receiverAddress)
    }

    class ParcelCreator : Parcelable.Creator<NftDetailParams> {
        /**
         * The fields are read back in write order, and a null mint throws here.
         */
        override fun createFromParcel(source: Parcel) = NftDetailParams(
            source.readString()!!,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<NftDetailParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftDetailParams> = ParcelCreator()
    }
}
