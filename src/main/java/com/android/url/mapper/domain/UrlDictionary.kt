/*
 * Pairs a version number with a string-to-string map. Gson fills both under the keys "i_version"
 * and "images", and the object travels between Android components as a Parcelable. equals and
 * hashCode depend on both fields. writeToParcel and CREATOR must stay in step, both using the
 * order: version int, size int, then key and value strings alternating.
 */
package com.android.url.mapper.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

class UrlDictionary(
    @field:SerializedName("i_version")
    private val version: Int = 0,
    @field:SerializedName("images")
    private val map: ConcurrentHashMap<String, String> = ConcurrentHashMap()
) : Parcelable {

    /**
     * Returns the live map, not a copy, so a caller's edits change this dictionary and its equals
     * and hashCode.
     */
    fun getMap(): ConcurrentHashMap<String, String> {
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlDictionary) return false

        if (version != other.version) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + map.hashCode()
        return result
    }

    override fun toString(): String {
        return "UrlDictionary(version=$version, map=$map)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        // The size goes first so that createFromParcel knows how many pairs to read; version 3
        // with {a=1, b=2} writes 3, 2, then a, 1, b, 2, with the pairs in map iteration order.
        val size = map.size
        dest.writeInt(size)
        for ((key, value) in map) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<UrlDictionary> {
        override fun createFromParcel(parcel: Parcel): UrlDictionary {
            val version = parcel.readInt()
            val size = parcel.readInt()
            // The written size serves as the initial capacity.
            val map = ConcurrentHashMap<String, String>(size)
            for (i in 0 until size) {
                // ConcurrentHashMap holds no null keys or values, so every string written here is
                // non-null and the !! holds for parcels this class wrote.
                map[parcel.readString()!!] = parcel.readString()!!
            }
            return UrlDictionary(version, map)
        }

        override fun newArray(size: Int): Array<UrlDictionary?> {
            return arrayOfNulls(size)
        }
    }


}
