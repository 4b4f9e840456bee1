/*
 * Request body carrying an email and an optional Turnstile response that defaults to null.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CodeReq(
    @SerializedName("email")
    val email: String?,
    @SerializedName("cf_turnstile_response")
    val cfTurnstileResponse: String? = null
)
