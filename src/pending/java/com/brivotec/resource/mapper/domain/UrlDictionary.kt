/*
 * Holds a versioned map from string keys to URLs, with JSON keys given by annotations and a
 * hand-written Parcelable form. The parcel layout is the version, the entry count, then each key
 * followed by its value. writeToParcel and the creator must keep this order in step.
 */
package com.brivotec.resource.mapper.domain

import android.os.Parcel
import android.os.Parcelable
import json.JsonKey
import java.util.concurrent.ConcurrentHashMap

data class UrlDictionary(
    @JsonKey("i_version")
    public val version: Int = 0,
    @JsonKey("images")
    public val map: ConcurrentHashMap<String, String> = ConcurrentHashMap(),
) : Parcelable {
    class UrlDictionaryCreator : Parcelable.Creator<UrlDictionary> {
        override fun createFromParcel(parcel: Parcel): UrlDictionary {
            val version = parcel.readInt()
            val size = parcel.readInt()
            // The count sizes the map up front. A null key or value read back throws through !!.
            val map = ConcurrentHashMap<String, String>(size)
            for (i in 0 until size) {
                map[parcel.readString()!!] = parcel.readString()!!
            }
            return UrlDictionary(version, map)
        }

        override fun newArray(size: Int): Array<UrlDictionary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UrlDictionary(version=$version, map=$map)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.version)
        // The count is written before the entries so the creator knows how many key-value pairs to
        // read.
        parcel.writeInt(this.map.size)
        for ((key, value) in this.map) {
            // Each entry writes its key and then its value, matching the order of reads in
            // createFromParcel.
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlDictionary> = UrlDictionaryCreator()
    }
}
