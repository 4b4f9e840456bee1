/*
 * Retrofit interface that fetches a token list from a full URL supplied by the caller.
 */
package com.zendetor.api.infrastructure.net

import com.zendetor.api.infrastructure.net.data.resp.SplTokenList
import retrofit2.http.GET
import retrofit2.http.Url

interface CommonApi {
    @GET
    suspend fun getTokenList(@Url url: String): SplTokenList
}
