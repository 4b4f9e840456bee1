/*
 * Passes a single token address between screens as a Parcelable, so createFromParcel must read
 * exactly the one string that writeToParcel writes.
 */
package com.zendetor.gui.ui.token_detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TokenTransactionRecordsParams(
    var tokenAddress: String,
) : Parcelable {
    
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenAddress)
    }
    
    companion object CREATOR : Parcelable.Creator<TokenTransactionRecordsParams> {
        override fun createFromParcel(parcel: Parcel): TokenTransactionRecordsParams {
            // This throws if the parcel holds a null string at this position.
            return TokenTransactionRecordsParams(parcel.readString()!!)
        }
        
        override fun newArray(size: Int): Array<TokenTransactionRecordsParams?> {
            return arrayOfNulls(size)
        }
    }
}
