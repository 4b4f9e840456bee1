package com.zendetor.erc4337

import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.walletconnect.d31
import com.walletconnect.d74
import com.walletconnect.ot1

@Keep
object ParticleNetworkBiconomy {

    @JvmStatic
    fun ParticleNetwork.initBiconomyMode(apiKeys: Map<Long, String> = mapOf()) {
        val apiKeysJson = ot1.c(apiKeys)
        d74.b(d31.b).d("pn_4337_apikeys", apiKeysJson, false)
    }

}
