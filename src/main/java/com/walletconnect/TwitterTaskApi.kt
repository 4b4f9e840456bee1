/*
 * Declares Retrofit endpoints for Twitter mint tasks: listing tasks by read tag and count,
 * fetching one task's detail and posting a finish verification body. Each returns a raw
 * ResponseBody Call, which the caller executes and parses.
 */
package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TwitterTaskApi {

    @GET("/v1/mint/task/twitter/list/")
    fun getTwitterTaskList(@Query("read_tag") read_tag: Int,
                           @Query("count") count: Int
    ): Call<ResponseBody>

    @GET("/v1/mint/task/twitter/{task_id}/detail/")
    fun getTaskDetail(@Path("task_id") taskId: Int): Call<ResponseBody>

    @POST("/v1/mint/task/twitter/{task_id}/finish/verify/")
    fun verifyTwitterFinish(
        @Path("task_id") taskId: Int,
        @Body bodies: RequestBody
    ): Call<ResponseBody>
}
