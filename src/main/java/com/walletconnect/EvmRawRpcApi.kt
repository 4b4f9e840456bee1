package com.walletconnect

import okhttp3.ResponseBody

/**
 * The EVM RPC api that com.zendetor.walletconnect.rpc.EvmService passes a request body to, as it
 * calls it: the body goes out as given and the raw answer comes back.
 */
interface EvmRawRpcApi {
    suspend fun rpc(reqBody: String): ResponseBody
}
