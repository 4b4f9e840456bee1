package com.walletconnect

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint returns the raw Call<ResponseBody>, so callers parse the payload. Paths begin
 * with "/", so Retrofit resolves them from the host root and drops any path in the base URL.
 */
interface MintApi2 {
    /**
     * Channels go in as a query parameter here; getBanner below puts one channel in the path
     * instead.
     */
    @GET("/v1/mint/banner/")
    fun getBannersByChannel(@Query("channels")channel:String):Call<ResponseBody>
    @GET("/v1/mint/list/")
    fun getMintList():Call<ResponseBody>
    @GET("/v1/mint/task/list/")
    fun getTaskList(): Call<ResponseBody>
    @GET("/v1/mint/user/mine/tag/")
    fun getMyUserTags():Call<ResponseBody>
    @GET("/v1/mint/user/{user_id}/tag/")
    fun getUserTags(@Path("user_id") userId:String): Call<ResponseBody>
    @GET("/v1/mint/user_info/")
    fun getUserInfo(): Call<ResponseBody>
    @GET("/v1/mint/user/identity/")
    fun getUserIdentity(): Call<ResponseBody>
    @GET("/v1/mint/activity/list/")
    fun listActivities(@Query("page") page:Int,@Query("page_size") pageSize:Int):Call<ResponseBody>
    @GET("/v1/mint/config/")
    fun getConfig(): Call<ResponseBody>
    @GET("/v1/mint/team/suspend_remind/")
    fun getTeamSuspendRemind():Call<ResponseBody>
    /**
     * Uses the same path as the GET above; only the HTTP method separates reading the reminder
     * from posting it.
     */
    @POST("/v1/mint/team/suspend_remind/")
    fun postTeamSuspendRemind():Call<ResponseBody>
    @POST("/v1/mint/task/bonus/collect/")
    fun collectTaskBonus(@Body body:RequestBody): Call<ResponseBody>
    @GET("/v1/mint/twitter/")
    fun getTwitterFollowed(@Query("followed_twitter_id") twitterId: String):Call<ResponseBody>
    /**
     * Same path as getTwitterFollowed; PUT with a body updates, GET with a query reads.
     */
    @PUT("/v1/mint/twitter/")
    fun updateTwitter(@Body body:RequestBody):Call<ResponseBody>
    @GET("/v1/mint/banner/{channel}/")
    fun getBanner(@Path("channel") channel:String):Call<ResponseBody>
    @POST("/v1/mint/start/")
    fun startMint(@Body body:RequestBody):Call<ResponseBody>
    @POST("/v1/mint/collect/")
    fun collectMint(@Body body:RequestBody):Call<ResponseBody>
    /**
     * A user's NFT card: score, genesis NFT and NFT groups (UserNFTInfo).
     */
    @GET("/v1/mint/user/{user_id}/nft/")
    fun getUserNftInfo(@Path("user_id") userId: String): Call<ResponseBody>
    /**
     * One page of a user's NFTs of a type; cursor is the id of the last NFT already shown (0 for
     * the first page).
     */
    @GET("/v1/mint/user/{user_id}/nft/list/")
    fun getUserNftList(@Path("user_id") userId: String, @Query("type") type: String, @Query("cursor") cursor: Int): Call<ResponseBody>

}
