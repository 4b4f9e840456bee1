/*
 * Looks up the joined token info and rate row for one token address under the current wallet
 * address, chain name and chain id, and publishes it to the view model's tokenInfo. When no row
 * matches, the existing value stays unchanged.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress

class TokenInfoLoader(private val tokenAddress: String, private val viewModel: WalletTokenDetailViewModel) {
    suspend fun load(){
        val dao = DBService.tokenInfoDao
        val value: TokenInfoJoinSplTokenRates? = dao.getTokenInfoJoinByAddress(
            ParticleNetwork.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAddress)
        if(value!=null) {
            viewModel.tokenInfo.value = value
        }
    }
}
