package com.walletconnect

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The team list (team mates invited at one level), MintApi2 convention.
 */
interface TeamApi {
    @GET("/v1/mint/team/")
    fun getTeamList(@Query("level") level: Int, @Query("page") page: Int): Call<ResponseBody>
}
