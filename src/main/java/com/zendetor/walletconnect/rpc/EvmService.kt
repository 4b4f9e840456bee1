package com.zendetor.walletconnect.rpc

import androidx.annotation.Keep
import okhttp3.ResponseBody
import com.walletconnect.w91

@Keep
class EvmService(private val evmApi: w91) {

    /**
     * Passes the body through unchanged; nothing is parsed or validated here.
     */
    suspend fun rpc(reqBody: String): ResponseBody {
        return evmApi.rpc(reqBody)
    }
}
