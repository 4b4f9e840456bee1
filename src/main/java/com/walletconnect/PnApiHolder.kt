/*
 * Builds a single PNApi client on the object's first use, with project basic-auth added to a copy
 * of the shared OkHttp client.
 */
package com.walletconnect

import com.zendetor.base.interceptor.BasicAuthInterceptor
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.NetworkUtil

object PnApiHolder {
    val api: PNApi = NetworkUtil.getRetrofit(
        "https://api.particle.network",
        NetworkUtil.okHttpClient.newBuilder().apply {
            // Both !! calls throw if the project UUID or client ID is unset, so first access
            // fails.
            this@apply.addInterceptor(
                BasicAuthInterceptor(
                    ParticleNetwork.getProjectUUID()!!,
                    ParticleNetwork.getProjectClientID()!!
                )
            )
        }.build()
    ).create(PNApi::class.java)
}
