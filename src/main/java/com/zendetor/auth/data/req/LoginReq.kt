/*
 * Login request body pairing an email, which may be null, with a code.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginReq(
    @SerializedName("email")
    val email: String?,
    @SerializedName("code")
    val code: String
)
