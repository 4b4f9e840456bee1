/*
 * Holds a user operation whose fields are all strings and flattens it to and from a Parcel.
 * writeToParcel writes the eleven fields in constructor order, and createFromParcel reads them
 * back in that same order. Adding, removing or reordering a field therefore means changing both
 * sides together. Only signature is nullable and mutable, so it can be set after construction.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserOp(
    val callData: String,
    val callGasLimit: String,
    val initCode: String,
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val nonce: String,
    val paymasterAndData: String,
    val preVerificationGas: String,
    val sender: String,
    var signature: String?,
    val verificationGasLimit: String,

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserOp> {
        /**
         * Reads are positional. The tenth read, signature, may be null, and every other read is
         * asserted non-null with !!.
         */
        override fun createFromParcel(parcel: Parcel) = UserOp(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString(), parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<UserOp?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(callData)
            writeString(callGasLimit)
            writeString(initCode)
            writeString(maxFeePerGas)
            writeString(maxPriorityFeePerGas)
            writeString(nonce)
            writeString(paymasterAndData)
            writeString(preVerificationGas)
            writeString(sender)
            // A null signature is written as a null string, which createFromParcel reads back as
            // null.
            writeString(signature)
            writeString(verificationGasLimit)
        }
    }
}
