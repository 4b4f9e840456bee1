package com.pridadex.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserExtra(@SerializedName("user_status_icon") private val statusIcon : String,
                @SerializedName("btc") val btcBalance : String,
                @SerializedName("vv") val vvBalance : String,
                @SerializedName("avatar_new") private var newAvatar : String,
                @SerializedName("avatar_status") private var newAvatarStatus : Int,
                var city: String?,
                @SerializedName("register_days") var registerDays : String?) : Parcelable
{
    // The no-arg form leaves every string empty and the avatar status at 0.
    constructor () : this("", "", "", "", 0, "", "")

    companion object CREATOR : Parcelable.Creator<UserExtra>
    {
        override fun createFromParcel(parcel: Parcel): UserExtra {
            // Reads must mirror writeToParcel field for field. The first four strings must be
            // non-null or the !! throws; city and registerDays may be null.
            return UserExtra(parcel.readString()!!,
                             parcel.readString()!!,
                             parcel.readString()!!,
                             parcel.readString()!!,
                             parcel.readInt(),
                             parcel.readString(),
                             parcel.readString())
        }

        override fun newArray(size: Int): Array<UserExtra?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    // A new field must be written here and read in createFromParcel at the same position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusIcon)
        out.writeString(btcBalance)
        out.writeString(vvBalance)
        out.writeString(newAvatar)
        out.writeInt(newAvatarStatus)
        out.writeString(city)
        out.writeString(registerDays)
    }
}
