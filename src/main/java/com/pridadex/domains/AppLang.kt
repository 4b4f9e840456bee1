package com.pridadex.domains

import android.os.Parcel
import android.os.Parcelable

class AppLang(var name : String, var label : String) : Parcelable
{
    constructor () : this("", "")

    companion object CREATOR : Parcelable.Creator<AppLang>
    {
        override fun createFromParcel(parcel: Parcel): AppLang
        {
            // Read order must match writeToParcel: name, then label. A null string throws here.
            return AppLang(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppLang?>
        {
            return arrayOfNulls(size)
        }

        // One shared instance. Its fields are var, so a change made through it is seen by every
        // caller.
        private val EN : AppLang = AppLang("English", "en")

        @JvmStatic fun getEnglish () : AppLang
        {
            return EN
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
        out.writeString(label)
    }
}
