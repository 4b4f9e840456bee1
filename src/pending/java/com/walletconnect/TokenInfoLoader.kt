package com.walletconnect

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet

class TokenInfoLoader(private val tokenAddress: String, private val viewModel: WalletTokenDetailViewModel) {
    suspend fun load(){
        val dao = DBService.getTokenInfoDao()
        val value: TokenInfoJoinSplTokenRates? = dao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(ParticleNetwork),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAddress)
        if(value!=null) {
            viewModel.tokenInfo.value = value
        }
    }
}
