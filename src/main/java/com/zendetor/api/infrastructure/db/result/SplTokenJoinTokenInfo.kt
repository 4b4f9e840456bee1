/*
 * Room query result that pairs an optional embedded SplToken with a display state, and passes both
 * between Android components as a Parcelable whose writer and CREATOR must stay in step.
 */
package com.zendetor.api.infrastructure.db.result

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.zendetor.api.infrastructure.db.table.SplToken

/**
 * Query result that places SplToken's columns flat beside the displayState column. Parcelled as
 * a presence flag before each nullable field.
 */
data class SplTokenJoinTokenInfo(
    @Embedded
    val splToken: SplToken?,
    @ColumnInfo(name = "displayState", defaultValue = "0")
    var displayState: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes each field as a 0/1 flag followed by its value, splToken first and then displayState;
     * createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (splToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            splToken.writeToParcel(out, flags)
        }
        if (displayState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayState!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SplTokenJoinTokenInfo> {
            // Reads a flag and, only when it is non-zero, the value behind it. For example, the
            // ints 0, 1, 5 rebuild splToken = null and displayState = 5.
            override fun createFromParcel(parcel: Parcel): SplTokenJoinTokenInfo = SplTokenJoinTokenInfo(
                if (parcel.readInt() == 0) null else SplToken.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<SplTokenJoinTokenInfo?> = arrayOfNulls(size)
        }
    }
}
