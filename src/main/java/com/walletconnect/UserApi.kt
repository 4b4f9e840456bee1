package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Follows the MintApi2 convention: root-relative paths, and every call returns
 * Call<ResponseBody>.
 */
interface UserApi {
    @POST("/v1/user/statement/")
    fun postUserStatement(@Body body:RequestBody): Call<ResponseBody>
    @GET("/v1/user/upgrade/")
    fun getUserUpgrade(): Call<ResponseBody>

    @POST("/v1/user/send_code/")
    fun sendCode(@Body body: RequestBody): Call<ResponseBody>
    @POST("/v1/user/login/")
    fun login(@Body body: RequestBody): Call<ResponseBody>
    @POST("/v1/user/register/")
    fun register(@Body body: RequestBody): Call<ResponseBody>
    @POST("/v1/user/logout/")
    fun logout(): Call<ResponseBody>
    @GET("/v1/user/invitation_code/")
    fun getInvitationCode(): Call<ResponseBody>
    @GET("/v1/user/info/")
    fun getUserInfo(): Call<ResponseBody>
    /** Updates the signed-in user's name and/or avatar; answers with the user. */
    @POST("/v1/user/info/")
    fun post(@Body body: RequestBody): Call<ResponseBody>
    @GET("/v1/user/wallet/status/")
    fun getWalletStatus(): Call<ResponseBody>
    /**
     * Another user's profile (the signed-in user's own as well): the user and the balances,
     * city and days since registering (UserExtra).
     */
    @GET("/v1/user/{user_id}/info/")
    fun getUserDetail(@Path("user_id") userId: String): Call<ResponseBody>
}
