/*
 * Wraps EvmRawRpcApi so a raw RPC request body is sent and its unparsed response returned.
 */
package com.zendetor.walletconnect.rpc

import androidx.annotation.Keep
import okhttp3.ResponseBody
import com.walletconnect.EvmRawRpcApi

@Keep
class EvmService(private val evmApi: EvmRawRpcApi) {

    suspend fun rpc(reqBody: String): ResponseBody {
        return evmApi.rpc(reqBody)
    }
}
