/*
 * Carries three paymaster fee quotes through a Parcel, and only the gasless quote may be absent.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: first a presence int, then the
 * optional gasless quote, then the native quote, then the token quote. Each nested object writes
 * and reads its own fields in place.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeeQuotesResult(
    val verifyingPaymasterGasless: VerifyingPaymasterGasless?,
    val verifyingPaymasterNative: VerifyingPaymasterNative,
    val tokenPaymaster: tokenPaymaster,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeeQuotesResult> {
        override fun createFromParcel(parcel: Parcel): FeeQuotesResult = with(parcel) {
            FeeQuotesResult(
                if (readInt() == 0) null else VerifyingPaymasterGasless.CREATOR.createFromParcel(this),
                VerifyingPaymasterNative.CREATOR.createFromParcel(this),
                tokenPaymaster.CREATOR.createFromParcel(this),
            )
        }

        override fun newArray(size: Int): Array<FeeQuotesResult?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Writes 0 for an absent gasless quote; otherwise writes 1, followed by the quote's
            // fields, which the flag check in createFromParcel expects.
            verifyingPaymasterGasless.let {
                if (it == null) {
                    writeInt(0)
                }else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            verifyingPaymasterNative.writeToParcel(out, flags)
            tokenPaymaster.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
