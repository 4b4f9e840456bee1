/*
 * Keeps one Retrofit client whose requests carry basic auth built from the project UUID and client
 * ID. It uses that client to fetch the security account of the logged-in user, identified by the
 * app UUID and the stored user token.
 */
package com.zendetor.network

import com.walletconnect.PNApi
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.interceptor.BasicAuthInterceptor
import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.base.utils.NetworkUtil
import com.zendetor.network.ParticleNetworkAuth.getUserInfo

object AuthApiHolder {

    /**
     * Built once, when the object is first used, so the project UUID and client ID must already be
     * set; otherwise the !! assertions throw.
     */
    private val api: PNApi = NetworkUtil.getRetrofit(
        "https://api.sdk-backend.example",
        NetworkUtil.okHttpClient.newBuilder()
            .addInterceptor(BasicAuthInterceptor(ParticleNetwork.getProjectUUID()!!, ParticleNetwork.getProjectClientID()!!))
            .build()
    ).create(PNApi::class.java)

    suspend fun getSecurityAccount(): SecurityAccountResp =
        api.getUserSimpleInfo(ParticleNetwork.getProjectAppUUID()!!, ParticleNetwork.getUserInfo()!!.token)
}
