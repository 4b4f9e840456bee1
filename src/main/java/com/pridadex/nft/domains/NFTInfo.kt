/*
 * Carries one NFT's id, media strings and six float attributes, filled from JSON by field name
 * since no SerializedName is set, and passed as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one fixed order: id, name, image, video, then glory, morale,
 * libra, harmony, valor, spirit.
 */
package com.pridadex.nft.domains

import android.os.Parcel
import android.os.Parcelable

class NFTInfo constructor(
    val id: Int,
    val name: String?,
    val image: String?,
    val video: String?,
    val glory: Float,
    val morale: Float,
    val libra: Float,
    val harmony: Float,
    val valor: Float,
    val spirit: Float
) : Parcelable {
    constructor() : this(0)

    /**
     * Also reached from the no-argument constructor with id 0: strings become empty and all six
     * attributes 0f.
     */
    constructor(id: Int) : this(id, "", "", "", 0f, 0f, 0f, 0f, 0f, 0f)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(image)
        out.writeString(video)
        out.writeFloat(glory)
        out.writeFloat(morale)
        out.writeFloat(libra)
        out.writeFloat(harmony)
        out.writeFloat(valor)
        out.writeFloat(spirit)
    }

    class Creator : Parcelable.Creator<NFTInfo> {
        override fun createFromParcel(parcel: Parcel): NFTInfo {
            val id: Int = parcel.readInt()
            val name: String? = parcel.readString()
            val image: String? = parcel.readString()
            val video: String? = parcel.readString()
            // The six readFloat calls are evaluated left to right as arguments, so they line up
            // with the attribute order glory through spirit.
            return NFTInfo(
                id,
                name,
                image,
                video,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<NFTInfo?> {
            return arrayOfNulls<NFTInfo>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTInfo> = Creator()
    }
}
