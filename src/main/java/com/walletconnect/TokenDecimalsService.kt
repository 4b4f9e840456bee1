/*
 * Returns a token's decimals from the local token table for the current wallet and chain; the !!
 * throws when no row matches.
 */
package com.walletconnect

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress

object TokenDecimalsService {
    suspend fun getDecimals2(tokenAddress: String) =
        DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleNetwork.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenAddress,
        )!!.tokenInfo.decimals
}
