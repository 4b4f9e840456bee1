package com.zendetor.api.logic

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.service.ChainService
import com.zendetor.api.infrastructure.db.table.Rates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin

object RatesLogic {

    /**
     * Fetches the prices of the address's displayed tokens on the current chain in the selected
     * fiat currency and stores them, replacing the chain's older rates.
     */
    suspend fun updateRates(address: String) {
        val chainName = ParticleNetwork.chainName
        val chainId = ParticleNetwork.chainId
        val tokens = DBService.tokenInfoDao.getAllDisplayed(address, chainName, chainId)
        if (tokens.isEmpty()) return
        val service: ChainService = if (ParticleNetwork.isEvmChain()) ParticleNetwork.evm else ParticleNetwork.solana
        val output = service.getPrice(tokens.map { it.address }, listOf(ParticleNetwork.fiatCoin.value))
        // An error reply has no rates to store; the stored rates stay as they are.
        if (output.error != null) return
        val rates = output.result?.mapNotNull { result ->
            result.currencies.firstOrNull()?.let {
                Rates(chainName, chainId, result.address, it.type, it.price, it.marketCap, it.change24, it.vol24h, it.lastUpdated)
            }
        } ?: return
        DBService.ratesDao.deleteAll(chainName, chainId)
        DBService.ratesDao.insertAll(rates)
    }
}
