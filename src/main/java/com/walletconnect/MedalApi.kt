/*
 * Declares Retrofit endpoints for a user's medal list and for operations on a single medal. Each
 * returns a Call of raw ResponseBody, so the caller must execute the call and parse the body
 * itself.
 */
package com.walletconnect

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.Call
import okhttp3.ResponseBody

interface MedalApi {
    @GET("/v1/mint/{user_id}/medal/")
    fun getUserMedals(@Path("user_id") userId: String): Call<ResponseBody>

    /**
     * This is a GET on the medal id path, sending no body.
     */
    @GET("/v1/mint/medal/{id}/")
    fun updateMedal(@Path("id") id: Int): Call<ResponseBody>

    @POST("/v1/mint/medal/{id}/avatar/")
    fun getMedalAvatar(@Path("id") id: Int): Call<ResponseBody>

    @POST("/v1/mint/medal/{id}/avatar/cancel/")
    fun cancelMedalAvatar(@Path("id") id: Int): Call<ResponseBody>
}
