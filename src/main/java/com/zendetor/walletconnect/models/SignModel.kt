/*
 * Holds the data of one signing request (topic, peer details, request id, params, chain and
 * method) as a Parcelable so Android can pass it between components. writeToParcel writes the
 * eight strings in declaration order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.zendetor.walletconnect.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SignModel(
    val topic: String,
    val icon: String?,
    val url: String?,
    val peerName: String?,
    val requestId: String,
    val params: String?,
    val chain: String?,
    val method: String
): Parcelable {
    /**
     * The reads must stay in writeToParcel's order; the !! on topic, requestId and method throws
     * if the parcel holds null in those slots.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topic)
        out.writeString(icon)
        out.writeString(url)
        out.writeString(peerName)
        out.writeString(requestId)
        out.writeString(params)
        out.writeString(chain)
        out.writeString(method)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SignModel> = SignModelCreator()
    }

    class SignModelCreator : Parcelable.Creator<SignModel> {
        override fun createFromParcel(parcel: Parcel): SignModel {
            return SignModel(parcel)
        }

        override fun newArray(size: Int): Array<SignModel?> {
            return arrayOfNulls(size)
        }
    }
}
