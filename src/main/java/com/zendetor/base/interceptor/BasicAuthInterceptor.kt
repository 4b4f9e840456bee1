/*
 * Adds a Basic Authorization header, built from the constructor's user and password, to each
 * request an OkHttp chain passes through.
 */
package com.zendetor.base.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(private  val user:String,private val password:String) :Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val auth = Credentials.basic(user,password)
        // header() replaces any Authorization value already set on the request.
        requestBuilder.header("Authorization", auth)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
