/*
 * Open base for web responses, carrying a redirect type and an optional error.
 */
package com.zendetor.base.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class WebOutput {
    /**
     * Gson fills this from the JSON key redirect_type. It stays empty if the key is absent.
     */
    @SerializedName("redirect_type")
    var redirectType: String = ""
    var error: ErrorInfo? = null
}
