/*
 * Names one NFT subtype, mapped from JSON with the display_type key into displayName, and sent
 * through a Parcel as two strings, type then displayName.
 */
package com.pridadex.nft.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NFTType constructor(
    val type: String?,
    @field:SerializedName("display_type")
    val displayName: String?
) : Parcelable {
    /**
     * Empty strings remain for any key the JSON leaves out.
     */
    constructor() : this("", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(displayName)
    }

    class Creator : Parcelable.Creator<NFTType> {
        override fun createFromParcel(parcel: Parcel): NFTType {
            // Reads in the same order writeToParcel wrote; swapping the two reads would swap the
            // fields.
            val type: String? = parcel.readString()
            val displayName: String? = parcel.readString()
            return NFTType(type, displayName)
        }

        override fun newArray(size: Int): Array<NFTType?> {
            return arrayOfNulls<NFTType>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTType> = Creator()
    }
}
