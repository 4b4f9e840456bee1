/*
 * Resolves a chain id to ChainInfo by trying the EVM table, then the Solana table, and falling
 * back to EVM chain id 1 when neither matches.
 */
package com.zendetor.base.utils

import androidx.annotation.Keep

import network.particle.chains.ChainInfo

@Keep
object ChainUtils {

    fun getChainInfo(chainId: Long): ChainInfo {
        return getChainInfoByChainId(chainId)
    }

    private fun getChainInfoByChainId(chainId: Long): ChainInfo {
        return ChainInfo.getEvmChain(chainId)
            ?: ChainInfo.getSolanaChain(chainId) ?: ChainInfo.getEvmChain(1)!!
    }
}
