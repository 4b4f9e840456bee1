@file:JvmName("ChainNameVersion")

package com.walletconnect

import com.zendetor.base.ParticleNetwork

/**
 * The symbol of the current chain's native currency, e.g. "ETH", the name the native token row is
 * stored and shown under.
 */
fun ParticleNetwork.getChainNameVersion(): String = chainInfo.nativeCurrency.symbol
