package com.zendetor.auth.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Carries only a boolean flag, with no error detail.
 */
@Keep
data class SuccessResult constructor(
    @field:NameAlias("success")
    val success: Boolean
) {

}
