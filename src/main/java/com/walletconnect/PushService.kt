package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The push-token endpoints: bind the token of a channel to the signed-in user; unbind every token
 * of the session whose Authorization is given.
 */
interface PushService {
    @POST("/v1/push/{channel}/token/")
    fun registerToken(@Path("channel") channel: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("/v1/push/unbind/")
    fun subscribe(@Header("Authorization") authorization: String, @Query("channel") channel: String): Call<ResponseBody>
}
