package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user module's endpoints (ProfileRepository): profile edits, the avatar, a user's followers,
 * followings and visitors, feedback. Same convention as UserApi.
 */
interface ProfileApi {
    /** Updates the signed-in user's profile; answers with the user. */
    @POST("/v1/user/info/")
    fun update(@Body body: RequestBody): Call<ResponseBody>

    /** A new avatar picture ({"image": base64}); answers with the user. */
    @POST("/v1/user/avatar/")
    fun uploadAvatar(@Body body: RequestBody): Call<ResponseBody>

    /** One page of a user's followers, followings or visitors, after the user whose id is cursor. */
    @GET("/v1/user/{user_id}/{list}/")
    fun users(@Path("user_id") userId: String, @Path("list") list: String, @Query("cursor") cursor: String?): Call<ResponseBody>

    @POST("/v1/user/feedback/")
    fun feedback(@Body body: RequestBody): Call<ResponseBody>
}
