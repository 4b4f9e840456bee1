/*
 * Declares the Retrofit routes for mint force boxes and force stones, including the team calls.
 * Each call yields the raw ResponseBody, which the caller must read and close itself.
 */
package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every endpoint returns the shared RpcResponse wrapper, and every POST sends a RequestBody
 * payload.
 */
interface MintApi {
    @GET("/v1/mint/force_box/")
    fun getForceBox(): Call<ResponseBody>

    @GET("/v1/mint/force_stone/")
    fun getForceStone(): Call<ResponseBody>

    /**
     * Retrofit sends a RequestBody parameter as given, without a converter, so the caller sets its
     * content and media type.
     */
    @POST("/v1/mint/force_box/use/")
    fun useForceBox(
        @Body body: RequestBody
    ): Call<ResponseBody>


    @POST("/v1/mint/force_stone/team/start/")
    fun startTeam(
        @Body body: RequestBody
    ): Call<ResponseBody>

    @POST("/v1/mint/force_stone/team/")
    fun createTeam(
        @Body body: RequestBody
    ): Call<ResponseBody>

    @POST("/v1/mint/force_stone/team/join/")
    fun joinTeam(
        @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * The team id is filled into the path as text, and the trailing slash stays after it.
     */
    @DELETE("/v1/mint/force_stone/team/{team_id}/")
    fun deleteTeam(@Path("team_id") teamId: String): Call<ResponseBody>

    /**
     * Unlike the String team id, the member id is an Int, and Retrofit turns it into text for the
     * path.
     */
    @DELETE("/v1/mint/force_stone/team/{team_id}/member/{member_id}/")
    fun removeTeamMember(
        @Path("team_id") teamId: String,
        @Path("member_id") memberId: Int
    ): Call<ResponseBody>

}
