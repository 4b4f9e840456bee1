/*
 * Marks each outgoing OkHttp request as JSON by appending a Content-Type header, then passes the
 * rebuilt request on down the chain.
 */
package com.zendetor.base.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json")
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
