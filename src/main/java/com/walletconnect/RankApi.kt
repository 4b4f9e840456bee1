package com.walletconnect

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A user's rank in their country, MintApi2 convention.
 */
interface RankApi {
    @GET("/v1/mint/user/{user_id}/rank/")
    fun getRank(@Path("user_id") userId: String): Call<ResponseBody>
}
