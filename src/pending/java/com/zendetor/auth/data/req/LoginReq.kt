package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * Email may be null, but a code must always be supplied.
 */
@Keep
data class LoginReq(
    @vj4("email")
    val email: String?,
    @vj4("code")
    val code: String
)
