/*
 * Pairs an optional login message with a uniq flag, default false.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class LoginAuthorization(
    val message: String?,
    val uniq: Boolean = false
)
