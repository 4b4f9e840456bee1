package com.zendetor.base.interceptor

import com.walletconnect.Bits
import com.walletconnect.HttpRequest
import com.walletconnect.HttpResponse
import com.walletconnect.Interceptor

/**
 * Adds the same user and password, fixed when this interceptor is built, as an Authorization
 * header on every request that passes through.
 */
class BasicAuthInterceptor(private  val user:String,private val password:String) :Interceptor {
    override fun intercept(chain: Interceptor.Chain2): HttpResponse {
        val original = chain.request()
        val requestBuilder = HttpRequest.Builder(original)
        // The header value is rebuilt from the stored credentials for each request.
        val auth = Bits.basic(user,password)
        requestBuilder.header("Authorization", auth)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
