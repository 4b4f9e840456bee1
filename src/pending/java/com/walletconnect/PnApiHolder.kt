package com.walletconnect

import com.zendetor.api.infrastructure.net.interceptor.BasicAuthInterceptor
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.NetworkUtil

object PnApiHolder {
    /**
     * This is built once, on first access. The project UUID and client ID are read then, so they
     * must already be set.
     */
    val api: PNApi = NetworkUtil.getRetrofit(
        "https://api.particle.network",
        HttpClient(HttpClient.OkHttpClientBuilder(NetworkUtil.okHttpClient).apply {
            this@apply.a(
                BasicAuthInterceptor(
                    ParticleNetwork.getProjectUUID(),
                    ParticleNetwork.getProjectClientID()
                )
            )
        })
    ).create(PNApi::class.java)
}
