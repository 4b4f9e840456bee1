/*
 * An extension on ParticleNetwork that saves a map from chain id to API key as JSON in shared
 * preferences under SmartAccountUtils.PREF_NAME.
 */
package com.zendetor.erc4337

import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.walletconnect.SmartAccountUtils

@Keep
object ParticleNetworkBiconomy {

    @JvmStatic
    fun ParticleNetwork.initBiconomyMode(apiKeys: Map<Long, String> = mapOf()) {
        val apiKeysJson = GsonUtils.toJson(apiKeys)
        // Each call overwrites the earlier map. The default empty map stores "{}".
        SPUtils.getInstance(SmartAccountUtils.PREF_NAME).put("pn_4337_apikeys", apiKeysJson, false)
    }

}
