package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Under JSON-RPC a reply carries either result or error, so both are nullable.
 */
@Keep
data class RpcOutput<T>(
    @NameAlias("chainId")
    val chainId: Long,
    @NameAlias("jsonrpc")
    val jsonrpc: String,
    @NameAlias("id")
    val id: String,
    @NameAlias("result")
    val result: T,
    @NameAlias("error")
    val error: Error?,
)
