/*
 * Holds the initial swap settings: the source and destination token addresses plus a source amount
 * string. It is Parcelable so it can be passed between Android components.
 */
package com.zendetor.gui.ui.swap

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zendetor.gui.utils.Constants

@Keep
data class SwapConfig(
    val fromTokenAddress: String = Constants.NATIVE,
    val toTokenAddress: String = "",
    val fromTokenUIAmount: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order and asserts each non-null, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromTokenAddress)
        dest.writeString(toTokenAddress)
        dest.writeString(fromTokenUIAmount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SwapConfig> = object : Parcelable.Creator<SwapConfig> {
            override fun createFromParcel(parcel: Parcel): SwapConfig {
                return SwapConfig(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SwapConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
