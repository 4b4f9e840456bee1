package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The user-simple-info answer: which security settings the user has made.
 */
@Keep
data class SecurityAccountResp(
    @SerializedName("security_account")
    val securityAccount: SecurityAccount,
)
