/*
 * Adds or toggles the visibility of an SPL token for the current wallet, with rows keyed by wallet
 * address, chain name, chain id and token address. An existing row has its display state flipped
 * and its timestamp refreshed. A missing row is inserted as displayed, with a zero balance.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.abs
import kotlin.math.pow

suspend fun toggleTokenStatus(tokenInfo: SplTokenJoinTokenInfo) {
    // splToken!! throws if the joined row carries no SPL token.
    val walletTokenInfo = DBService.tokenInfoDao.getWalletTokenByAddress(
        ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName,
        ParticleNetwork.chainId, tokenInfo.splToken!!.address
    )
    if (walletTokenInfo != null) {
        // flips the display state between 0 and 1
        val newState = abs(walletTokenInfo.displayState - 1)
        DBService.tokenInfoDao.updateState(
            ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
            tokenInfo.splToken!!.address, newState, System.currentTimeMillis()
        )
    } else {
        // The last argument is 10 raised to the token's decimals; for example, 6 decimals gives
        // 1000000.
        val dbTokenInfo = TokenInfo(
            ParticleNetwork.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            tokenInfo.splToken!!.address,
            tokenInfo.splToken!!.symbol,
            BigInteger.valueOf(0),
            tokenInfo.splToken!!.decimals,
            1, // displayState
            System.currentTimeMillis(),
            BigDecimal.valueOf(10.0.pow(tokenInfo.splToken!!.decimals)).toBigInteger(),
        )
        DBService.tokenInfoDao.insert(dbTokenInfo)
    }
}
