/*
 * Holds the token address, recipient address and amount for a send as a mutable Parcelable, with
 * the amount defaulting to zero. writeToParcel and the nested creator must handle the fields in
 * the same order.
 */
package com.zendetor.gui.ui.send

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigInteger

@Keep
data class WalletSendParams(
    var tokenAddress: String?,
    var toAddress: String?,
    var toAmount: BigInteger = BigInteger.valueOf(0)
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletSendParams> = ParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tokenAddress)
        dest.writeString(toAddress)
        // BigInteger is Serializable, so it is written through Java serialization and cast back on
        // read. An amount such as 1000 round-trips exactly.
        dest.writeSerializable(toAmount)
    }

    class ParamsCreator : Parcelable.Creator<WalletSendParams> {
        override fun createFromParcel(parcel: Parcel): WalletSendParams {
            return WalletSendParams(
                tokenAddress = parcel.readString(),
                toAddress = parcel.readString(),
                toAmount = parcel.readSerializable() as BigInteger
            )
        }

        override fun newArray(size: Int): Array<WalletSendParams?> {
            return arrayOfNulls(size)
        }
    }
}
