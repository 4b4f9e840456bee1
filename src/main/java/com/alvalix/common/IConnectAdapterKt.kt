/*
 * Extension functions that report adapter events to AnalyticsService. Both success reports send
 * the adapter's login type, the current ConnectManager chain id, the address twice, and a LOGIN or
 * SIGN action. They read ConnectManager.chainId, so ConnectManager.init must have run first.
 */
@file:JvmName("IConnectAdapterKt")

package com.alvalix.common

import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsLoginType
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.model.AnalyticsBody

fun IConnectAdapter.activeConnectSuccess(address: String) {
    AnalyticsService.active(
        body = AnalyticsBody(
            activeLoginType().value(),
            ConnectManager.chainId,
            address,
            address,
            AnalyticsAction.LOGIN.value(),
        )
    )
}

fun IConnectAdapter.activeSignSuccess(address: String) {
    AnalyticsService.active(
        body = AnalyticsBody(
            activeLoginType().value(),
            ConnectManager.chainId,
            address,
            address,
            AnalyticsAction.SIGN.value(),
        )
    )
}

/**
 * Case-sensitive match on name: "AuthCore" and "Particle" both give PARTICLE, "Solana Connect" and
 * "EVM Connect" both give PRIVATE_KEY, and any other name, for example "Metamask", gives OTHER.
 */
fun IConnectAdapter.activeLoginType(): AnalyticsLoginType = when (this.name) {
    "AuthCore" -> AnalyticsLoginType.PARTICLE
    "Phantom" -> AnalyticsLoginType.PHANTOM
    "WalletConnect" -> AnalyticsLoginType.WALLETCONNECT
    "MetaMask" -> AnalyticsLoginType.METAMASK
    "Rainbow" -> AnalyticsLoginType.RAINBOW
    "Trust" -> AnalyticsLoginType.TRUST
    "Particle" -> AnalyticsLoginType.PARTICLE
    "ImToken" -> AnalyticsLoginType.IM_TOKEN
    "BitKeep" -> AnalyticsLoginType.BIT_KEEP
    "Solana Connect" -> AnalyticsLoginType.PRIVATE_KEY
    "EVM Connect" -> AnalyticsLoginType.PRIVATE_KEY
    else -> AnalyticsLoginType.OTHER
}
