package com.walletconnect

import retrofit2.http.GET
import retrofit2.http.Path

interface MedalApi {
    /**
     * user_id and id are substituted into the path; every response is parsed as RpcResponse2.
     */
    @GET("/v1/mint/{user_id}/medal/")
    fun getUserMedals(@Path("user_id") userId: String): c40<RpcResponse2>

    @GET("/v1/mint/medal/{id}/")
    fun updateMedal(@Path("id") id: Int): c40<RpcResponse2>

    @jd3("/v1/mint/medal/{id}/avatar/")
    fun getMedalAvatar(@Path("id") id: Int): c40<RpcResponse2>

    @jd3("/v1/mint/medal/{id}/avatar/cancel/")
    fun cancelMedalAvatar(@Path("id") id: Int): c40<RpcResponse2>
}
