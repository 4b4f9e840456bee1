package com.alvalix.common.provider

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.utils.NetworkUtil
import retrofit2.Retrofit

object NetworkProvider {

    /**
     * A Retrofit for url on the SDK's shared OkHttp client, parsing JSON with Gson.
     */
    fun createRetrofit(url: String): Retrofit = NetworkUtil.getRetrofit(url, NetworkUtil.okHttpClient)
}
