package com.alvalix.common

import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import network.particle.chains.ChainInfo

/**
 * What the adapters backed by the Particle auth account (ParticleConnectAdapter, AuthCoreAdapter)
 * add to IConnectAdapter.
 */
interface IParticleConnectAdapter {

    /**
     * Like signMessage, but the auth page always asks for a fresh signature.
     */
    fun signMessageUnique(publicAddress: String, message: String, callback: SignCallback)

    fun signTypedDataUnique(publicAddress: String, data: String, callback: SignCallback)

    fun switchChain(chain: ChainInfo, callback: ResultCallback)

    fun getUserInfo(): UserInfo?

    fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>)
}
