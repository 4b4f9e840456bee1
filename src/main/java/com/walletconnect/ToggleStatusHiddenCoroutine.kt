/*
 * Toggles a token's stored display state between -2 and -3 for the current wallet address, chain
 * name and chain id. It looks up the row by the token's address, then writes the new state with
 * the current time.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress

suspend fun toggleStatusHidden(tokenInfo: SplTokenJoinTokenInfo) {
    // splToken must be non-null, or the !! throws before any query runs.
    val walletTokenByAddress = DBService.tokenInfoDao
        .getWalletTokenByAddress(
            ParticleNetwork.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId, tokenInfo.splToken!!.address
        )
    // When there is no stored row, nothing is written.
    if (walletTokenByAddress != null) {
        // A state of -2 becomes -3, and any other value, including -3, becomes -2.
        val i = if (walletTokenByAddress.displayState == -2) -3 else -2
        DBService.tokenInfoDao.updateState(
            ParticleNetwork.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenInfo.splToken!!.address,
            i,
            System.currentTimeMillis()
        )
    }
}
