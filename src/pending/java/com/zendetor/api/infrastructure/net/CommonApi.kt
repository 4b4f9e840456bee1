package com.zendetor.api.infrastructure.net

import com.zendetor.api.infrastructure.net.data.resp.SplTokenList
import com.walletconnect.kp1
import com.walletconnect.pd5

/**
 * Fetches from whatever url the caller passes and decodes it as SplTokenList.
 */
interface CommonApi {
    @kp1
    suspend fun getTokenList(@pd5 url: String): SplTokenList
}
