package com.walletconnect

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Follows the MintApi2 convention: root-relative paths, and every call returns
 * Call2<RpcResponse2>.
 */
interface UserApi {
    @POST("/v1/user/statement/")
    fun postUserStatement(@Body body:RequestBodies): Call2<RpcResponse2>
    @GET("/v1/user/upgrade/")
    fun getUserUpgrade(): Call2<RpcResponse2>

}
