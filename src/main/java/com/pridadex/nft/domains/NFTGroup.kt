/*
 * Holds one group of NFT entries read from JSON by Gson and passes it between Android components
 * as a Parcelable. writeToParcel flattens the two strings, then writes each nullable list as a
 * presence flag, a size and the elements' own fields. Creator.createFromParcel reads those values
 * back in the same order, rebuilding elements through NFTInfo.CREATOR and NFTType.CREATOR, so the
 * writer and reader must change together.
 */
package com.pridadex.nft.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NFTGroup constructor(
    val type: String?,
    @field:SerializedName("display_type")
    val displayType: String?,
    @field:SerializedName("items")
    val NFTInfoList: List<NFTInfo>?,
    @field:SerializedName("sub_type")
    val subNFTTypes: List<NFTType>?
) : Parcelable {
    /**
     * Empty strings and null lists. Gson can use this no-argument constructor, and fields missing
     * from the JSON keep these values.
     */
    constructor() : this("", "", null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(displayType)
        // The 0/1 flag keeps null apart from empty: null writes only 0, while an empty list writes
        // 1 then size 0 and is read back as an empty ArrayList.
        if (NFTInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(NFTInfoList.size)
            for (i in NFTInfoList) {
                // Elements are written inline with no type marker, so the reader relies on knowing
                // each element's type.
                i.writeToParcel(out, flags)
            }
        }
        if (subNFTTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subNFTTypes.size)
            for (i in subNFTTypes) {
                i.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<NFTGroup> {
        override fun createFromParcel(parcel: Parcel): NFTGroup {
            var infos: ArrayList<NFTInfo>? = null
            val type: String? = parcel.readString()
            val displayType: String? = parcel.readString()
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                infos = ArrayList(size)
                var i: Int = 0
                // For two items the stream holds 1, 2, then each item's fields; the size read
                // first bounds the loop.
                while (i != size) {
                    infos.add(NFTInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            var subTypes: ArrayList<NFTType>? = null
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                subTypes = ArrayList(size)
                var i: Int = 0
                while (i != size) {
                    subTypes.add(NFTType.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return NFTGroup(type, displayType, infos, subTypes)
        }

        override fun newArray(size: Int): Array<NFTGroup?> {
            return arrayOfNulls<NFTGroup?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTGroup> = Creator()
    }
}
