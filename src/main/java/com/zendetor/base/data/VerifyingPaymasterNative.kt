/*
 * Bundles a user operation, its hash and a fee quote so they can pass between Android components
 * as a Parcelable. writeToParcel and createFromParcel must handle the three parts in the same
 * order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VerifyingPaymasterNative(
    val userOp: UserOp,
    val userOpHash: String,
    val feeQuote: FeeQuote,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        userOp.writeToParcel(dest, flags)
        dest.writeString(userOpHash)
        feeQuote.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterNative> {
        override fun createFromParcel(parcel: Parcel): VerifyingPaymasterNative {
            // Reads the parts back in the order they were written: userOp, then the hash, then
            // feeQuote. The !! throws if a null hash was written.
            return VerifyingPaymasterNative(
                userOp = UserOp.CREATOR.createFromParcel(parcel),
                userOpHash = parcel.readString()!!,
                feeQuote = FeeQuote.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<VerifyingPaymasterNative?> {
            return arrayOfNulls(size)
        }
    }
}
