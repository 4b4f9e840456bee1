/*
 * Holds one message summary (count, image, name, text, optional time, type) that can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR reads them back in that same order. The nullable time is stored as a presence flag
 * followed by the value.
 */
package com.pridadex.message.domains

import android.os.Parcel
import android.os.Parcelable
import com.walletconnect.NameAlias

data class Message(
        @NameAlias("count")
        val count: Int,
        @NameAlias("image")
        val image: String?,
        // Message name
        @NameAlias("name")
        val name: String?,
        @NameAlias("text")
        val text: String?,
        // Timestamp
        @NameAlias("time")
        val time: Long?,
        // Message type
        @NameAlias("type")
        val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(image)
        out.writeString(name)
        out.writeString(text)
        // A 0 flag means no time, and a 1 flag is followed by the long; for example, a null time
        // writes only 0, which createFromParcel turns back into null.
        if (time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(time)
        }
        out.writeString(type)
    }

    companion object {
        const val SYSTEM_NOTIFICATION: String = "system_notification"
        const val ACTIVITY_ASSISTANT: String = "activity_assistant"

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // The reads must match the write order in writeToParcel exactly, because moving
                // one read shifts every value read after it.
                return Message(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
