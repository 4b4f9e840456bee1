package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The analytics log service (LogServiceClient): one event per upload.
 */
interface LogApi {
    @POST("/v1/log/")
    fun upload(@Body body: RequestBody): Call<ResponseBody>
}
