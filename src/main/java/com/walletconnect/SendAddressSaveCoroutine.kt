package com.walletconnect

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import kotlinx.coroutines.CoroutineScope

/**
 * After a successful send: keeps the address sent to as the chain type's recent address (what
 * RecentAddressService offers the next time the address field is empty).
 */
class SendAddressSaveCoroutine(private val address: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recent = RecentAddress(System.currentTimeMillis() / 1000, address, "")
        PrefUtils.setSettingString(
            "recent_" + ParticleNetwork.chainInfo.chainType,
            GsonUtils.toJson(recent)
        )
    }
}
