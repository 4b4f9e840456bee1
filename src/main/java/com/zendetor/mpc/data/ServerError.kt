package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.walletconnect.NameAlias

/**
 * path and extra may be null; code and message must always be present.
 */
@Keep
data class ServerError(
    @NameAlias("error_code") val code: Int,
    @NameAlias("message") val message: String,
    @NameAlias("path") val path: String?,
    @NameAlias("extra") val extra: JsonElement?,
)
