/*
 * Parcelable pair of a user operation and its hash, written and read in matching order. userOpHash
 * is a var, so it can be replaced after creation.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VerifyingPaymasterToken(
    val userOp: UserOp,
    var userOpHash: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        userOp.writeToParcel(dest, flags)
        dest.writeString(userOpHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterToken> {
        override fun createFromParcel(parcel: Parcel): VerifyingPaymasterToken {
            // Reads userOp first and the hash second, as writeToParcel wrote them. A null hash
            // string makes the !! throw.
            return VerifyingPaymasterToken(
                userOp = UserOp.CREATOR.createFromParcel(parcel),
                userOpHash = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VerifyingPaymasterToken?> {
            return arrayOfNulls(size)
        }
    }
}
