package com.walletconnect

/**
 * Every endpoint returns the shared RpcResponse wrapper, and every POST sends a RequestBodies
 * payload.
 */
interface MintApi {
    @GET("/v1/mint/force_box/")
    fun getForceBox(): Call<RpcResponse>

    @GET("/v1/mint/force_stone/")
    fun getForceStone(): Call<RpcResponse>

    @POST("/v1/mint/force_box/use/")
    fun useForceBox(
        @Body body: RequestBodies
    ): Call<RpcResponse>


    @POST("/v1/mint/force_stone/team/start/")
    fun startTeam(
        @Body body: RequestBodies
    ): Call<RpcResponse>

    @POST("/v1/mint/force_stone/team/")
    fun createTeam(
        @Body body: RequestBodies
    ): Call<RpcResponse>

    @POST("/v1/mint/force_stone/team/join/")
    fun joinTeam(
        @Body body: RequestBodies
    ): Call<RpcResponse>

    @DELETE("/v1/mint/force_stone/team/{team_id}/")
    fun deleteTeam(@Path("team_id") teamId: String): Call<RpcResponse>

    /**
     * The team id goes into the path as a String, while the member id is an Int.
     */
    @DELETE("/v1/mint/force_stone/team/{team_id}/member/{member_id}/")
    fun removeTeamMember(
        @Path("team_id") teamId: String,
        @Path("member_id") memberId: Int
    ): Call<RpcResponse>

}
