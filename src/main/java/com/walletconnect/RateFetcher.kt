/*
 * Looks up one contract's price in the currently selected fiat currency, asking the EVM or Solana
 * price API depending on the active chain, and returns 0.0 when no price can be read.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin

object RateFetcher {
    suspend fun getRate(contract: String): Double {
        var rate: Double = 0.0 // 默认价格为 0.0
        val res =
            if (ParticleNetwork.isEvmChain()) ParticleNetwork.evm.getPrice(
                arrayListOf(contract),
                arrayListOf(ParticleNetwork.fiatCoin.value) // 当前设置的法币
            ) else ParticleNetwork.solana.getPrice(
                arrayListOf(contract),
                arrayListOf(ParticleNetwork.fiatCoin.value) // 当前设置的法币
            )

        // Only the first token's first currency is read; an empty result list skips the lookup and
        // an empty currencies list throws and is caught, so both give 0.0.
        if (res.result.isNotEmpty()) {
            // 取第一个 token 的第一个法币价格，取不到时为 0.0
            rate = try {
                res.result[0].currencies[0].price
            } catch (e: Exception) {
                0.0
            }
        }

        return rate
    }
}
