package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Same envelope as RpcOutput, but Error is a type parameter that hides any Error class, so callers
 * choose the error payload type.
 */
@Keep
data class RpcOutputWithError<T, Error>(
    @NameAlias("chainId")
    val chainId: Long,
    @NameAlias("jsonrpc")
    val jsonrpc: String,
    @NameAlias("id")
    val id: String,
    @NameAlias("result")
    val result: T?,
    @NameAlias("error")
    val error: Error?,
)
