package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.uc2
import java.io.IOException

/**
 * The IOException message joins all fields: "x, code: 1, extra: null, path: null".
 */
@Keep
data class ServerException(
    override val message: String,
    val code: Int,
    val path: String?,
    val extra: uc2?
) : IOException(
    "$message, code: $code, extra: $extra, path: $path"
)
