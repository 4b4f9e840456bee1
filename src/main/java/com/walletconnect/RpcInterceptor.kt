package com.walletconnect

import com.zendetor.base.ParticleNetwork
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the current chain and the project's credentials to each RPC request, as the node takes them. */
class RpcInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("chainId", ParticleNetwork.chainId.toString())
            .addQueryParameter("projectUuid", ParticleNetwork.getProjectUUID())
            .addQueryParameter("projectKey", ParticleNetwork.getProjectClientID())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
