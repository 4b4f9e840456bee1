package com.walletconnect

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * The home danmaku messages (data {list: [DanmaInfo]}, DanmaListParser), MintApi2 convention.
 */
interface DanmakuApi {
    @GET("/v1/mint/danmaku/")
    fun getDanmakuList(): Call<ResponseBody>
}
