/*
 * Passes WebActivity's start arguments through a Parcel: writeToParcel writes the fields in one
 * fixed order and CREATOR reads them back in that same order, so a new field must be added at the
 * same position in both.
 */
package com.zendetor.network.controller

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.base.model.LoginType
import com.zendetor.network.service.model.SignInput

/**
 * What WebActivity is started for: the page, and for login its type and extra query values, for
 * signing the request.
 */
class WebParams(
    val webType: WebType,
    val loginType: LoginType?,
    val signInput: SignInput?,
    val extParams: Map<String, String>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(webType.name)
        out.writeString(loginType?.name)
        out.writeString(signInput?.method)
        out.writeString(signInput?.message)
        // A size of -1 stands for a null map, so a null map and an empty one (size 0) both come
        // back as they were.
        out.writeInt(extParams?.size ?: -1)
        extParams?.forEach { (k, v) ->
            out.writeString(k)
            out.writeString(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebParams> {
            override fun createFromParcel(parcel: Parcel): WebParams {
                val webType = WebType.valueOf(parcel.readString()!!)
                val loginType = parcel.readString()?.let { LoginType.valueOf(it) }
                val method = parcel.readString()
                val message = parcel.readString()
                val size = parcel.readInt()
                val ext = if (size < 0) null else LinkedHashMap<String, String>().apply {
                    repeat(size) { put(parcel.readString()!!, parcel.readString()!!) }
                }
                // A SignInput is rebuilt only when a method was written; its message was then
                // written too, since SignInput.message is non-null.
                return WebParams(webType, loginType, method?.let { SignInput(it, message!!) }, ext)
            }

            override fun newArray(size: Int): Array<WebParams?> = arrayOfNulls(size)
        }
    }
}
