/*
 * Describes an app peer (project id, name, icon, url, description, and optional redirect and
 * verify url) and makes it Parcelable. writeToParcel writes the seven strings in declaration
 * order, and the private constructor, reached through CREATOR, reads them back in the same order.
 */
package com.zendetor.walletconnect.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WCPeerMeta(
    val walletConnectProjectId: String,
    val name: String,
    val icon: String,
    val url: String,
    val description: String,
    val redirect: String? = null,
    val verifyUrl: String? = null
): Parcelable {
    /**
     * The first five reads use !!, so a null in those slots throws, while redirect and verifyUrl
     * may be null. A new field must go into this list and into writeToParcel at the same position.
     */
    private constructor(parcel: Parcel): this(
        walletConnectProjectId = parcel.readString()!!,
        name = parcel.readString()!!,
        icon = parcel.readString()!!,
        url = parcel.readString()!!,
        description = parcel.readString()!!,
        redirect = parcel.readString(),
        verifyUrl = parcel.readString()
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(walletConnectProjectId)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(url)
        out.writeString(description)
        out.writeString(redirect)
        out.writeString(verifyUrl)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<WCPeerMeta> = WCPeerMetaCreator()
    }

    class WCPeerMetaCreator : Parcelable.Creator<WCPeerMeta> {
        override fun createFromParcel(parcel: Parcel): WCPeerMeta {
            return WCPeerMeta(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<WCPeerMeta?> {
            return arrayOfNulls(size)
        }
    }
}
