/*
 * Carries a nullable token address between screens as a Parcelable. It is written as a single
 * string and read back by the nested creator.
 */
package com.zendetor.gui.ui.receive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReceiveData(
    val tokenAddress: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveData> = ParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only this one string, so createFromParcel must read exactly one string.
        dest.writeString(tokenAddress)
    }

    class ParamsCreator : Parcelable.Creator<ReceiveData> {
        override fun createFromParcel(parcel: Parcel): ReceiveData {
            return ReceiveData(
                tokenAddress = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiveData?> {
            return arrayOfNulls(size)
        }
    }
}
