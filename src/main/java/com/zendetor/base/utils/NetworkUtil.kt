/*
 * Holds one shared OkHttp client with 60-second connect and read timeouts, and builds Retrofit
 * instances that parse JSON through the Gson from GsonUtils.
 */
package com.zendetor.base.utils

import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object NetworkUtil {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
            this.connectTimeout(60L, TimeUnit.SECONDS)
            this.readTimeout(60L, TimeUnit.SECONDS)
        }.build()

    fun getRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit throws IllegalArgumentException for a base URL it cannot parse or whose path
        // does not end in '/'.
        builder.baseUrl(baseUrl)
        builder.client(client)
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        return builder.build()
    }
}
