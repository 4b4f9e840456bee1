package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * The turnstile response defaults to null, so callers may omit it.
 */
@Keep
data class CodeReq(
    @vj4("email")
    val email: String?,
    @vj4("cf_turnstile_response")
    val cfTurnstileResponse: String? = null
)
