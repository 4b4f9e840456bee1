/*
 * Parcels a user operation together with its hash. The UserOp writes its own fields first and the
 * hash string follows, and createFromParcel reads them back in that order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VerifyingPaymasterGasless(val userOp: UserOp, val userOpHash: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterGasless> {
        override fun createFromParcel(input: Parcel): VerifyingPaymasterGasless = with(input) {
            VerifyingPaymasterGasless(
                UserOp.CREATOR.createFromParcel(this),
                readString()!!
            )
        }
        override fun newArray(size: Int): Array<VerifyingPaymasterGasless?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            userOp.writeToParcel(out, flags)
            writeString(userOpHash)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
