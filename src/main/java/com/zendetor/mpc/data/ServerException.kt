/*
 * Wraps a server error as an IOException whose text joins the message, code, extra and path.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonElement
import java.io.IOException

@Keep
data class ServerException(
    override val message: String,
    val code: Int,
    val path: String?,
    val extra: JsonElement?
) : IOException(
    "$message, code: $code, extra: $extra, path: $path"
)
