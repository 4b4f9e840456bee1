package com.walletconnect

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit calls for Twitter tasks. The leading "/" makes each path resolve from the host root,
 * replacing any path in the base URL.
 */
interface TwitterTaskApi {

    @GET("/v1/mint/task/twitter/list/")
    fun getTwitterTaskList(@Query("read_tag") read_tag: Int,
                           @Query("count") count: Int
    ): Call<RpcResponse>

    @GET("/v1/mint/task/twitter/{task_id}/detail/")
    fun getTaskDetail(@Path("task_id") taskId: Int): Call<RpcResponse>

    @POST("/v1/mint/task/twitter/{task_id}/finish/verify/")
    fun verifyTwitterFinish(
        @Path("task_id") taskId: Int,
        @Body bodies: RequestBodies
    ): Call<RpcResponse>
}
