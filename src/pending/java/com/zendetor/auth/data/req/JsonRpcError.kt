package com.zendetor.auth.data.req

import androidx.annotation.Keep
import com.walletconnect.uc2

/**
 * code and message are non-null here; only data may be absent.
 */
@Keep
data class JsonRpcError(
    val code: Int,
    val message: String,
    val data: uc2?
)
