package com.zendetor.base.interceptor

import com.walletconnect.HttpRequest
import com.walletconnect.HttpResponse
import com.walletconnect.Interceptor

/**
 * Every request through this interceptor gets a JSON Content-Type, whatever body it carries.
 */
class ContentTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain2): HttpResponse {
        val request = chain.request()
        // Starts from the incoming request rather than a fresh one, so the added header is the
        // only change.
        val requestBuilder = HttpRequest.Builder(request)
        requestBuilder.addHeader("Content-Type", "application/json")
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
